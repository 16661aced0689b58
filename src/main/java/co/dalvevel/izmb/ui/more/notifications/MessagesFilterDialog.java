/*
 * Bottom sheet that lets the user pick one NotificationCategory from a number picker and reports
 * the choice through FilterListener. newInstance stores the current category code in the arguments
 * and keeps the listener on the instance. setupDialog inflates and binds the views, then
 * setupPicker reads that code back to preset the picker. Accepting turns the picker value back
 * into a category, dismisses the sheet and calls the listener; rejecting only dismisses.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.notification.NotificationCategory;

import co.dalvevel.izmb.widget.MyNumberPicker;

public class MessagesFilterDialog extends BottomSheetDialogFragment {

    @BindView(android.R.id.title)
    TextView title;
    @BindView(2131362931)
    TextView type;
    @BindView(2131362478)
    MyNumberPicker typePicker;

    private FilterListener listener;
    private NotificationCategory selectedType;

    private void setupPicker() {
        // Needs the MsgType argument written by newInstance.
        selectedType = NotificationCategory.fromCode(getArguments().getInt("MsgType"));

        typePicker.setMinValue(0);
        // Picker values are category codes from 0 to the code of the last constant, while the
        // labels are indexed by declaration order, so titles line up only while codes equal
        // declaration positions. Example: four constants coded 0 to 3 give a range of 0 to 3 and
        // four labels.
        typePicker.setMaxValue(NotificationCategory.values()[NotificationCategory.values().length - 1].getCode());
        typePicker.setValue(selectedType.getCode());
        String values[] = new String[NotificationCategory.values().length];
        for (int i = 0; i < values.length; i++)
            values[i] = getString(NotificationCategory.values()[i].getTitleResId());
        typePicker.setDisplayedValues(values);
    }

    public static MessagesFilterDialog newInstance(NotificationCategory selectedType, FilterListener listener) {
        MessagesFilterDialog dialog = new MessagesFilterDialog();
        Bundle args = new Bundle();
        args.putInt("MsgType", selectedType.getCode());
        dialog.setArguments(args);
        // The listener is kept only in this field and not in the arguments, so onAccept checks it
        // for null.
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), 2131558573, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binding must happen before setupPicker, which uses typePicker.
        ButterKnife.bind(this, dialog);

        setupPicker();
    }

    @OnClick
    public void onAccept(View view) {
        // The category is read from the picker before dismiss() runs.
        NotificationCategory category = NotificationCategory.fromCode(typePicker.getValue());
        dismiss();
        if (listener != null)
            listener.onFilterSelected(category);
    }

    @OnClick
    public void onReject(View view) {
        dismiss();
    }

    public interface FilterListener {
        void onFilterSelected(NotificationCategory category);
    }
}

/*
 * Lets the user pick a date range and a transaction filter on two number pickers in a bottom
 * sheet, and hands the pair to a FilterListener. newInstance stores the initial choices as integer
 * codes in the arguments and keeps the listener in a plain field. setupDialog binds the views,
 * then populatePickers turns the codes back into enum values and picker positions. onAccept reads
 * both pickers and reports their positions converted back to enums.
 */
package co.dalvevel.izmb.ui.tools.history;

import app.history.DateRange;
import app.history.TransactionFilter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class HistoryFilterDialog extends BottomSheetDialogFragment {

    @BindView(android.R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.date_picker)
    MyNumberPicker datePicker;

    @BindView(R.id.type_picker)
    MyNumberPicker typePicker;

    private DateRange selectedDate;
    private TransactionFilter selectedType;

    /**
     * Held only in this instance, not in the arguments, so a fragment rebuilt by the system has no
     * listener; onAccept checks for null.
     */
    private FilterListener listener;

    private void populatePickers() {

        // Reads the codes that newInstance stored, so the dialog must be created through
        // newInstance.
        selectedDate = DateRange.fromCode(getArguments().getInt("Date"));
        datePicker.setMinValue(0);
        datePicker.setMaxValue(4);
        datePicker.setValue(selectedDate.getCode());
        String[] nums = new String[DateRange.values().length];
        // Titles follow values() order, so picker position i shows the title of values()[i], and
        // the chosen position goes back through fromCode.
        for (int i = 0; i < nums.length; ++i)
            nums[i] = getString(DateRange.values()[i].getTitleRes());
        datePicker.setDisplayedValues(nums);

        selectedType = TransactionFilter.fromCode(getArguments().getInt("TxType"));
        typePicker.setMinValue(0);
        // The upper bound is the code of the last filter: if that code is 5, the picker spans
        // positions 0 to 5, one for each title in nums2.
        typePicker.setMaxValue(TransactionFilter.values()[TransactionFilter.values().length - 1].getCode());
        typePicker.setValue(selectedType.getCode());
        String[] nums2 = new String[TransactionFilter.values().length];
        for (int i = 0; i < nums2.length; ++i)
            nums2[i] = getString(TransactionFilter.values()[i].getTitleRes());
        typePicker.setDisplayedValues(nums2);
    }

    public static HistoryFilterDialog newInstance(DateRange selectedDate, TransactionFilter selectedType, FilterListener listener) {
        Bundle args = new Bundle();
        HistoryFilterDialog fragment = new HistoryFilterDialog();
        args.putInt("Date", selectedDate.getCode());
        args.putInt("TxType", selectedType.getCode());

        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_history_filter, null);
        dialog.setContentView(contentView);
        // A touch outside the sheet closes it without calling the listener.
        dialog.setCanceledOnTouchOutside(true);

        ButterKnife.bind(this, dialog);

        populatePickers();
    }

    @OnClick
    public void onAccept(View view) {
        DateRange res = DateRange.fromCode(datePicker.getValue());
        TransactionFilter filter = TransactionFilter.fromCode(typePicker.getValue());
        // Both picker values are read before dismiss, and the listener runs only after the sheet
        // is dismissed.
        dismiss();
        if (listener != null)
            listener.onFilterSelected(res, filter);
    }

    @OnClick
    public void onReject(View view) {
        dismiss();
    }

    public interface FilterListener {
        void onFilterSelected(DateRange date, TransactionFilter type);
    }
}

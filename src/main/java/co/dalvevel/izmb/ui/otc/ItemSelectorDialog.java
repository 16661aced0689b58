/*
 * A bottom-sheet dialog lets the user pick one string from a list with a number picker, then
 * reports the picked index and string to a listener. newInstance stores the listener and the list,
 * and setupDialog inflates the layout, binds the views and loads the list into the picker. The
 * accept button reports the current picker value and then dismisses; cancel only dismisses.
 */
package co.dalvevel.izmb.ui.otc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectorDialog extends BottomSheetDialogFragment {

    @BindView(R.id.np_item)
    MyNumberPicker npItem;

    private OnItemSelectedListener listener;
    private List<String> items = new ArrayList<>();

    private void populatePicker() {
        // With no items, the picker keeps its own range and has no labels, and onAcceptClick
        // reports nothing.
        if (items.isEmpty()) {
            return;
        }
        npItem.setMinValue(0);
        // The index range 0 to size-1 matches the list positions, so the picker value indexes
        // items directly. With three items the maximum is 2, and value 1 shows and returns
        // items.get(1).
        npItem.setMaxValue(items.size() - 1);

        String[] itemsArr = new String[items.size()];
        items.toArray(itemsArr);

        npItem.setDisplayedValues(itemsArr);
    }

    public static ItemSelectorDialog newInstance(OnItemSelectedListener listener, List<String> items) {
        Bundle args = new Bundle();

        ItemSelectorDialog dialog = new ItemSelectorDialog();
        dialog.listener = listener;
        // The caller's list is kept by reference, not copied.
        dialog.items = items;
        dialog.setArguments(args);
        return dialog;
    }

    // DialogFragment

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated without a parent and set on the dialog before ButterKnife.bind,
        // which looks views up inside it.
        dialog.setContentView(View.inflate(getContext(), R.layout.dialog_number_picker, null));
        dialog.setCanceledOnTouchOutside(true);

        ButterKnife.bind(this, dialog);

        // populatePicker must run after bind, because it writes to npItem.
        populatePicker();
    }

    @OnClick
    protected void onAcceptClick(View view) {
        // The listener is skipped when it is unset or there is nothing to pick, but the dialog is
        // dismissed in every case.
        if (listener != null && !items.isEmpty()) {
            listener.onItemSelected(npItem.getValue(), items.get(npItem.getValue()));
        }
        dismiss();
    }

    @OnClick
    protected void onCancelClick(View view) {
        dismiss();
    }

    // OnItemSelectedListener

    public interface OnItemSelectedListener {
        /**
         * value is the index in the list, and key is the string at that index.
         */
        void onItemSelected(int value, String key);
    }
}

/*
 * A bottom sheet asking to confirm a deletion. setupDialog inflates the confirm layout and binds
 * it, and then the binding sends button1 to onConfirmClick and button2 to onCancelClick.
 * Confirming calls the listener passed to newInstance and then closes the sheet, while cancelling
 * only closes it.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CustomEventDeleteDialog extends BottomSheetDialogFragment {
    private View.OnClickListener confirmListener;

    @BindView(android.R.id.button1)
    Button button;

    private void initViews() {
    }

    /**
     * The listener is kept only in this object's field and is never placed in the fragment's
     * arguments.
     */
    public static CustomEventDeleteDialog newInstance(View.OnClickListener confirmListener) {
        CustomEventDeleteDialog dialog = new CustomEventDeleteDialog();
        dialog.confirmListener = confirmListener;

        return dialog;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The content is inflated straight into the dialog, and the binding is done against the
        // dialog, which is where its views are found.
        dialog.setContentView(View.inflate(requireContext(), R.layout.dialog_delete_confirm, null));
        ButterKnife.bind(this, dialog);

        initViews();
    }

    @OnClick
    public void onCancelClick() {
        dismiss();
    }

    @OnClick
    public void onConfirmClick() {
        // The bound confirm button is passed along as the clicked view. A null listener means the
        // sheet simply closes.
        if (confirmListener != null) confirmListener.onClick(button);
        // The sheet closes only after the listener has returned, so the listener can still act
        // while the sheet is showing.
        dismiss();
    }
}

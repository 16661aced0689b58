/*
 * Bottom-sheet menu with sync, edit and cancel buttons: setupDialog inflates the sheet layout and
 * binds the click handlers, and cancel closes the sheet.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DestinationMenuDialog extends BottomSheetDialogFragment {

    @OnClick
    protected void onCancelClick(View v) {
        dismiss();
    }

    private void setupViews() {
    }

    @OnClick
    protected void onEditClick(View v) {
        throw null;
    }

    @OnClick
    protected void onSyncClick(View v) {
        throw null;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.item_bottom_sheet, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binding has to come after setContentView, since the buttons are found inside the
        // dialog's content view.
        ButterKnife.bind(this, dialog);

        setupViews();
    }
}

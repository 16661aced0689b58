/*
 * Confirmation dialog that shows a message built from a reference string and, on accept, passes
 * that string to a ConfirmListener. The reference travels in the arguments and in the saved state
 * under the key "REF". The listener comes from newInstance, or after recreation from the parent
 * fragment if it implements the interface. setCancelable(false) stops back presses and outside
 * touches from closing it, so only the two buttons do.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

public class AutoTransferCancelDialog extends androidx.fragment.app.DialogFragment {

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_reject)
    TextView btnReject;

    private String reference;
    /**
     * Not stored in any Bundle, so a recreated dialog starts with it null.
     */
    private ConfirmListener listener;

    public interface ConfirmListener {

        void onConfirm(String accountNumber);
    }

    /**
     * The accountNumber is stored as "REF" and becomes the reference shown in the message and
     * returned to the listener.
     */
    public static AutoTransferCancelDialog newInstance(String accountNumber, ConfirmListener listener) {
        AutoTransferCancelDialog newDialog = new AutoTransferCancelDialog();

        Bundle args = new Bundle();
        args.putString("REF", accountNumber);

        newDialog.setArguments(args);
        newDialog.listener = listener;
        return newDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            this.reference = savedInstanceState.getString("REF");
        }

        // Read after the saved state, so a non-null arguments Bundle overrides it. The saved value
        // is kept only when getArguments() returns null.
        Bundle args = getArguments();
        if (args != null) {
            this.reference = args.getString("REF");
        }

        // A dialog recreated by the framework has lost its listener and takes its parent.
        if (listener == null && getParentFragment() instanceof ConfirmListener) {
            listener = (ConfirmListener) getParentFragment();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_auto_transfer_cancel, null);
        // Must run before tvMessage is used below.
        ButterKnife.bind(this, dialogView);

        builder.setView(dialogView);

        setCancelable(false);

        // The reference fills the placeholder of the sure_to_transfer string.
        tvMessage.setText(getString(R.string.sure_to_transfer, reference));

        return builder.create();
    }

    @OnClick
    protected void onAccept(View view) {
        // Dismisses first, then notifies the listener.
        dismiss();
        // The listener may be null. In that case accepting only calls dismiss().
        if (listener != null)
            listener.onConfirm(this.reference);
    }

    @OnClick
    protected void onReject(View view) {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current reference so onCreateDialog can read it back after recreation.
        super.onSaveInstanceState(outState);
        outState.putString("REF", reference);
    }
}

/*
 * Bottom sheet that asks for a mobile number and an optional e-mail, checks both and passes them
 * to a listener. setupDialog inflates the layout into the dialog and binds the fields and buttons.
 * Submit checks the mobile first, then the e-mail, shows a toast for the first failure and leaves
 * the sheet open. On success it reports both values and dismisses; cancel only dismisses.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReceiverEmailDialog extends BottomSheetDialogFragment {

    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etEmail)
    EditText etEmail;

    /**
     * Set by newInstance and held only in memory; onSubmitClick falls back to the parent fragment
     * when it is null.
     */
    private ReceiverEmailListener listener;

    public static ReceiverEmailDialog newInstance(ReceiverEmailListener listener) {
        ReceiverEmailDialog fragment = new ReceiverEmailDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Runs after binding at the end of setupDialog; it is empty, so the views stay as the layout
     * defines them.
     */
    private void setupViews() {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_receiver_email, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        // Binds against the dialog after setContentView, so the ids are found in the content view
        // just set.
        ButterKnife.bind(this, dialog);
        setupViews();
    }

    @OnClick
    protected void onCancelClick(View view) {
        dismiss();
    }

    @OnClick
    protected void onSubmitClick(View view) {
        String mobile = etMobile.getText().toString();
        String email = etEmail.getText().toString();

        // The mobile is checked first, so when both values are wrong only the mobile toast shows
        // and nothing is submitted.
        if (!isValidMobile(mobile))
            new CustomToast(requireActivity(), getString(R.string.invalid_mobile_number));
        else if (!isValidEmail(email))
            new CustomToast(requireActivity(), getString(R.string.invalid_email));
        else {
            // A dialog recreated by the framework has lost its listener and takes its parent.
            if (listener == null && getParentFragment() instanceof ReceiverEmailListener)
                listener = (ReceiverEmailListener) getParentFragment();
            if (listener != null)
                listener.onEmailSubmitted(mobile, email);
            dismiss();
        }
    }

    // The e-mail is optional: an empty value is accepted
    private boolean isValidEmail(String email) {
        return (TextUtils.isEmpty(email)
                || Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * Accepts exactly 11 characters starting with 090, 091, 092, 093 or 099. For example,
     * 09121234567 passes, while 0912123456 (10 characters) and 08121234567 fail. Only length and
     * prefix are checked, not whether the remaining characters are digits.
     */
    private boolean isValidMobile(String mobile) {
        return !mobile.isEmpty() && mobile.length() == 11 && (mobile.startsWith("090")
                || mobile.startsWith("091") || mobile.startsWith("092")
                || mobile.startsWith("093") || mobile.startsWith("099"));
    }

    public interface ReceiverEmailListener {
        void onEmailSubmitted(String mobile, String email);
    }
}

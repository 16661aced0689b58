/*
 * Collects a new card PIN, typed twice, on top of the card details that the parent dialog already
 * gathers, then checks it and passes everything to a listener. newInstance puts the PAN into the
 * arguments Bundle but attaches the listener directly to the instance. validateInputs runs the
 * parent checks before the PIN rules. notifyOtpSubmitted then sends PAN, expiry, CVV2, password
 * and new PIN in one call; it does nothing if no listener is attached, as on an instance
 * re-created from the Bundle alone.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardpin;

import co.dalvevel.izmb.R;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.textfield.TextInputEditText;

public class CardChangePinDialog extends CardInfoDialog {

    @BindView(R.id.new_card_pin)
    TextInputEditText newPinText;

    @BindView(R.id.new_card_pin2)
    TextInputEditText newPinRepeatText;

    protected PinChangeListener changeListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CardChangePinDialog.
     */
    public static CardChangePinDialog newInstance(String pan, PinChangeListener changeListener) {
        CardChangePinDialog dialog = new CardChangePinDialog();
        Bundle args = new Bundle();
        args.putString("PAN", pan);
        dialog.setArguments(args);
        // The listener lives only in this field and is not written to the Bundle, so it exists
        // only on the instance built here.
        dialog.changeListener = changeListener;
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return 2131558551;
    }

    @Override
    protected void notifyOtpSubmitted() {
        // The expiry is the year text followed by the month text, so year "27" and month "04" are
        // sent as "2704".
        if (changeListener != null)
            changeListener.onConfirm(panNumber, expirationYearText.getText().toString() + expirationMonthText.getText().toString(), cvv2Text.getText().toString(), passwordText.getText().toString(), newPinText.getText().toString());
    }

    @Override
    protected boolean validateInputs() {
        // A failure in the parent's card checks stops here, so no PIN message appears until those
        // fields pass.
        if (!super.validateInputs()) return false;

        String pin = newPinText.getText().toString();
        String pin2 = newPinRepeatText.getText().toString();
        String password = passwordText.getText().toString();

        // The checks run in a fixed order and the first failure shows its own toast and returns,
        // so the user sees one message at a time.
        if (TextUtils.isEmpty(pin)) {
            new CustomToast(getContext(), getString(2131952169));
            return false;
        }

        // The limit is five characters. "1234" is rejected here even when the repeat field is
        // still empty, and "12345" passes.
        if (pin.length() < 5) {
            new CustomToast(getContext(), getString(2131952233));
            return false;
        }

        if (TextUtils.isEmpty(pin2)) {
            new CustomToast(getContext(), getString(2131952170));
            return false;
        }

        // This runs before the match check, so a PIN equal to the password is reported even if the
        // repeat differs.
        if (pin.equals(password)) {
            new CustomToast(getContext(), getString(2131952237));
            return false;
        }

        if (!pin2.equals(pin)) {
            new CustomToast(getContext(), getString(2131952238));
            return false;
        }

        return true;
    }

    /**
     * expDate arrives already joined as year text plus month text.
     */
    public interface PinChangeListener {
        void onConfirm(String pan, String expDate, String cvv2, String password, String newPin);
    }
}

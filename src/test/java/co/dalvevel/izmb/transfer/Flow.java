package co.dalvevel.izmb.transfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import org.robolectric.RuntimeEnvironment;

/** Steps of the transfer screens as a user takes them: a home widget, a screen opened for a result. */
public final class Flow {
    private Flow() {
    }

    /**
     * From MainActivity (logged in as rezaei), a deposit transfer through the app's screens: the
     * deposit transfer widget, the form (destination type at the slider's position: 0 account,
     * 1 IBAN), the destination's owner (kept as a favourite destination when asked), the transfer
     * password and the SMS ticket. Returns the screen reached (the receipt).
     */
    public static Activity depositTransfer(Activity main, BankServer server, String source, int slider, String destination,
                                           String amount, String description) throws Exception {
        return depositTransfer(main, server, source, slider, destination, amount, description, false, "73915");
    }

    /** As above, keeping the destination as a favourite or not, with this transfer password; returns the receipt, or the form showing the bank's error. */
    static Activity depositTransfer(Activity main, BankServer server, String source, int slider, String destination,
                                    String amount, String description, boolean favorite, String transferPassword) throws Exception {
        Activity transfer = StartApp.tapWidget(main, main.getString(R.string.deposit_transfer));
        Spinner accounts = transfer.findViewById(R.id.spinnerAccounts);
        Spinner reasons = transfer.findViewById(R.id.spinnerReason);
        if (!StartApp.waitFor(() -> accounts.getCount() > 0 && reasons.getCount() > 0))
            throw new AssertionError("no deposits or reasons");
        for (int i = 0; i < accounts.getCount(); i++)
            if (((Deposit) accounts.getItemAtPosition(i)).getDepositNumber().equals(source))
                accounts.setSelection(i);
        transfer.<CustomSlider>findViewById(R.id.discreteSlider).setPosition(slider);
        transfer.<MyFormattedEditText>findViewById(R.id.etAmount).setText(amount);
        transfer.<MyRecipientWidget>findViewById(R.id.etRecipient).setRecipient(destination);
        transfer.<CheckBox>findViewById(R.id.cbIbanTerms).setChecked(true);
        transfer.<EditText>findViewById(R.id.et_description).setText(description);
        transfer.findViewById(R.id.continueButton).performClick();

        confirm(transfer, server, favorite, transferPassword);
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || StartApp.errorShown(transfer) != null);
        return StartApp.errorShown(transfer) != null ? transfer : StartApp.follow(transfer);
    }

    /** The steps a transfer form starts once filled: the destination's owner (kept as a favourite when asked), the transfer password and the SMS ticket. */
    static void confirm(Activity transfer, BankServer server, boolean favorite, String transferPassword) throws Exception {
        Intent holderIntent = StartApp.started();
        Activity holder = StartApp.follow(transfer);
        if (!StartApp.waitFor(() -> holder.findViewById(R.id.detailsLayout).getVisibility() == View.VISIBLE))
            throw new AssertionError("no destination owner");
        holder.<CheckBox>findViewById(R.id.checkFavorites).setChecked(favorite);
        holder.findViewById(R.id.buttonAccept).performClick();
        StartApp.returnResult(transfer, holder, holderIntent);
        StartApp.transferPassword(transfer, server, transferPassword);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}

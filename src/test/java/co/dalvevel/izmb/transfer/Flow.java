package co.dalvevel.izmb.transfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps of the transfer screens as a user takes them: a home widget, a screen opened for a result. */
final class Flow {
    private Flow() {
    }

    /** Waits until the screen has started another activity; returns the intent it was started with (still to be opened). */
    static Intent started() throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null)
                return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no screen started");
    }

    /** Waits (up to 10 s) until the condition holds. */
    static boolean waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * From MainActivity (logged in as rezaei), a deposit transfer through the app's screens: the
     * deposit transfer widget, the form (destination type at the slider's position: 0 account,
     * 1 IBAN), the destination's owner (kept as a favourite destination when asked), the transfer
     * password and the SMS ticket. Returns the screen reached (the receipt).
     */
    static Activity depositTransfer(Activity main, BankServer server, String source, int slider, String destination,
                                    String amount, String description) throws Exception {
        return depositTransfer(main, server, source, slider, destination, amount, description, false, "73915");
    }

    /** As above, keeping the destination as a favourite or not, with this transfer password; returns the receipt, or the form showing the bank's error. */
    static Activity depositTransfer(Activity main, BankServer server, String source, int slider, String destination,
                                    String amount, String description, boolean favorite, String transferPassword) throws Exception {
        Activity transfer = StartApp.tapWidget(main, main.getString(R.string.deposit_transfer));
        Spinner accounts = transfer.findViewById(R.id.spinnerAccounts);
        Spinner reasons = transfer.findViewById(R.id.spinnerReason);
        if (!waitFor(() -> accounts.getCount() > 0 && reasons.getCount() > 0))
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
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || errorShown(transfer) != null);
        return StartApp.follow(transfer);
    }

    /** The steps a transfer form starts once filled: the destination's owner (kept as a favourite when asked), the transfer password and the SMS ticket. */
    static void confirm(Activity transfer, BankServer server, boolean favorite, String transferPassword) throws Exception {
        Intent holderIntent = started();
        Activity holder = StartApp.follow(transfer);
        if (!waitFor(() -> holder.findViewById(R.id.detailsLayout).getVisibility() == View.VISIBLE))
            throw new AssertionError("no destination owner");
        holder.<CheckBox>findViewById(R.id.checkFavorites).setChecked(favorite);
        holder.findViewById(R.id.buttonAccept).performClick();
        StartApp.returnResult(transfer, holder, holderIntent);
        password(transfer, server, transferPassword);
    }

    /** The transfer password screen the form starts: the SMS ticket asked for and entered with the password. */
    static void password(Activity transfer, BankServer server, String transferPassword) throws Exception {
        Intent passwordIntent = started();
        Activity password = StartApp.follow(transfer);
        String before = server.bank().lastSms("09121234567");
        password.findViewById(R.id.btnTicket).performClick();
        if (!waitFor(() -> !java.util.Objects.equals(before, server.bank().lastSms("09121234567"))))
            throw new AssertionError("no ticket sent");
        String sms = server.bank().lastSms("09121234567");
        password.<EditText>findViewById(R.id.etTicket).setText(sms.substring(sms.lastIndexOf(':') + 1).trim());
        password.<EditText>findViewById(R.id.textPassword).setText(transferPassword);
        password.findViewById(R.id.buttonAccept).performClick();
        StartApp.returnResult(transfer, password, passwordIntent);
    }

    /** The message of the error dialog the screen shows, or null. */
    static String errorShown(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (fragment instanceof ErrorDialog && ((ErrorDialog) fragment).getDialog() != null)
                return text(((ErrorDialog) fragment).getDialog().getWindow().getDecorView());
        return null;
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView)
            text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                text.append(text(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}

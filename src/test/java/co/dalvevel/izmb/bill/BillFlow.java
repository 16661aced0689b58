package co.dalvevel.izmb.bill;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.util.scanner.GoogleBarcodeScannerFragment;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import scan.ScanResult;
import scan.ScanResultFilter;

/** The steps a user takes in the bill, charity and scanner screens, shared by their tests. */
final class BillFlow {
    static final String DEPOSIT = "1101-810-2345671-1";
    static final String CARD = "5057851023456780";
    /** A water bill of 125,000 rials and a gas bill of 48,000, with right check digits. */
    static final String WATER_ID = "9123456700125", WATER_PAYMENT = "12540225";
    static final String GAS_ID = "2233445500234", GAS_PAYMENT = "4840245";

    private BillFlow() {
    }

    /**
     * The phone has a camera (with a recording profile, which the camera view reads as it opens)
     * and its user lets the app use it (the view asks for the microphone too).
     */
    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 1000000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
    }

    /** Logs in, opens the deposit from the bank tab and taps the widget titled so among its services. */
    static Activity openService(BankServer server, String title) throws Exception {
        return openService(openDeposit(server), title);
    }

    /** Logs in and opens the deposit's details from the bank tab. */
    static Activity openDeposit(BankServer server) throws Exception {
        return StartApp.openRow(StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345"), DEPOSIT);
    }

    /** Taps the widget titled so among the deposit's services (the slider's second page). */
    static Activity openService(Activity details, String title) throws Exception {
        return StartApp.openService(details, title);
    }

    /** Opens AddBillActivity from the bill list's add button. */
    static Activity openAddBill(Activity bills) throws Exception {
        bills.findViewById(R.id.addBillButton).performClick();
        return StartApp.follow(bills);
    }

    /** Types the ids into AddBillActivity and adds the bill; the result goes back to the bill list. */
    static void addBill(Activity bills, String billId, String paymentId) throws Exception {
        bills.findViewById(R.id.addBillButton).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity add = StartApp.follow(bills);
        add.<EditText>findViewById(R.id.bill_id).setText(billId);
        add.<EditText>findViewById(R.id.bill_payment_id).setText(paymentId);
        add.findViewById(R.id.btnOption).performClick();
        StartApp.returnResult(bills, add, started);
    }

    /**
     * The camera is a device: the code it would read is handed to the screen's scanner as the
     * result the scanner's decoder gives it.
     */
    static void scan(Fragment scanner, String text) throws Exception {
        Field filter = GoogleBarcodeScannerFragment.class.getDeclaredField("resultFilter");
        filter.setAccessible(true);
        ((ScanResultFilter) filter.get(scanner)).accept(new ScanResult(text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the source in the spinner by its number. */
    static void selectSource(Spinner spinner, String number) throws Exception {
        // the sources come with the stored list, then again with the server's answer, each time
        // resetting the selection: chosen again until it has held for a second
        for (int i = 0, held = 0; i < 600 && held < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Deposit selected = (Deposit) spinner.getSelectedItem();
            held = selected != null && number.equals(selected.getDepositNumber()) ? held + 1 : 0;
            for (int j = 0; held == 0 && j < spinner.getCount(); j++)
                if (number.equals(((Deposit) spinner.getAdapter().getItem(j)).getDepositNumber()))
                    spinner.setSelection(j);
            Thread.sleep(50);
        }
    }

    /** Enters the card's PIN2, CVV2 and expiry in CardInfoActivity and waits for the next screen. */
    static Activity payByCard(Activity activity, View continueButton, String pin2) throws Exception {
        continueButton.performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        StartApp.cardInfo(activity, pin2);
        // the next screen, or the bank's error in a dialog over this one
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != shown && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null ? StartApp.follow(activity) : activity;
    }
}

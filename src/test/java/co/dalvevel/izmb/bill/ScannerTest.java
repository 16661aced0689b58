/*
 * Exercises the scanner screen opened from the deposit's services. Codes are handed to its scanner
 * fragment through BillFlow.scan in place of the camera. For the receive-money code, the screen's
 * own image is first decoded with ZXing and the text is then scanned, so generating a code and
 * scanning it are checked against each other. Each outcome is checked by the activity it starts, a
 * dialog, or a toast, together with whether the scanner screen finishes.
 */
package co.dalvevel.izmb.bill;

import static co.dalvevel.izmb.bill.BillFlow.DEPOSIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivity;
import co.dalvevel.izmb.ui.scanner.ScannerActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The scanner (a deposit's services): one's own receive-money code, scanning a code to act on it, and a customers' club code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest extends AppTest {

    @Before
    public void grantCamera() {
        BillFlow.grantCamera();
    }

    /** The scanner fragment inside ScannerActivity's ScannerFragment. */
    private static Fragment scanner(Activity activity) {
        // The scanner is two fragments deep: the fragment in scanner_fragment, then the one in
        // fragScanner inside that fragment's child manager. BillFlow.scan reads the second one as
        // a GoogleBarcodeScannerFragment.
        Fragment screen = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.scanner_fragment);
        return screen.getChildFragmentManager().findFragmentById(R.id.fragScanner);
    }

    @Test
    public void theCodeShownForOnesOwnDepositOpensATransferToItWhenScanned() throws Exception {
        Activity scannerScreen = BillFlow.openService(server, "اسکنر");
        assertEquals(ScannerActivity.class, scannerScreen.getClass());

        // the scanner's menu action opens one's own code
        Menu menu = scannerScreen.<Toolbar>findViewById(R.id.toolbar).getMenu();
        assertEquals(scannerScreen.getString(R.string.BARCODE_GENERATOR), menu.getItem(0).getTitle().toString());
        // Runs the first menu item as a tap would, then follows the activity it started.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Activity own = StartApp.follow(scannerScreen);
        assertEquals(GenerateBarcodeActivity.class, own.getClass());
        // the camera reads the code off the screen, once the deposits have come (until then it names one's mobile)
        String[] text = {""};
        assertTrue(StartApp.waitFor(() -> (text[0] = read(own)).contains("srv=depositTransfer")));
        // The read text is the assert message, so a failure shows what the code held.
        assertTrue(text[0], text[0].contains(DEPOSIT));
        StartApp.screenshot(own, new File("target/screenshots/own-barcode.png"));

        // Scanning the decoded text must start a transfer with one's own deposit as the
        // destination extra, and must close the scanner.
        BillFlow.scan(scanner(scannerScreen), text[0]);
        Intent transfer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DepositTransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(DEPOSIT, transfer.getStringExtra("destination"));
        assertTrue(scannerScreen.isFinishing());
    }

    private static String read(Activity screen) {
        // Copies the ImageView's bitmap into ARGB ints, row by row with a stride equal to its
        // width, as ZXing's RGBLuminanceSource expects.
        Bitmap code = ((BitmapDrawable) screen.<ImageView>findViewById(R.id.ivBarcode).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        } catch (NotFoundException e) {
            // When no code is found the result is an empty string, so the waiting caller polls
            // again instead of failing.
            return "";
        }
    }

    @Test
    public void aCustomersClubCodeIsSavedWithTheClubAndItsAnswerShown() throws Exception {
        Activity scannerScreen = BillFlow.openService(server, "اسکنر");
        // A club link: the scanner sends it to the club and shows the answer in a dialog. The wait
        // checks the dialog's text for the member's registration and a score of 1200.
        BillFlow.scan(scanner(scannerScreen), "izmb://scan?srv=club&data=CLUB-7731");
        assertTrue(StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && StartApp.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("علی رضایی ثبت شد؛ امتیاز شما: 1200")));
    }

    @Test
    public void aCodeThatIsNoLinkIsRefused() throws Exception {
        Activity scannerScreen = BillFlow.openService(server, "اسکنر");
        // Digits that are not a link are refused with a toast, and the scanner screen closes.
        BillFlow.scan(scanner(scannerScreen), "12345");
        assertEquals(scannerScreen.getString(R.string.INVALID_BARCODE), StartApp.toast());
        assertTrue(scannerScreen.isFinishing());
    }
}

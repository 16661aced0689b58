/*
 * Drives the identity-verification activity end to end under Robolectric. Helpers open the flow
 * from the services tab, wait for each navigation step by polling the main looper, fill forms,
 * confirm dialogs and read error dialogs. The camera and face detection get direct input instead
 * of device output. Camera events go to CameraView's registered listeners through reflection.
 * Liveness frames are drawn faces, turned into NV21 and passed to the LivenessController. The full
 * test follows the order the flow enforces: inquiry, video, card front and back, liveness,
 * signature.
 */
package co.dalvevel.izmb.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.liveness.MotionCaptchaFragment;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.kyc.KYCActivity;
import co.dalvevel.izmb.ui.kyc.help.HelpFragment;
import co.dalvevel.izmb.ui.kyc.step.card.BackCardCaptureFragment;
import co.dalvevel.izmb.ui.kyc.step.card.FrontCardCaptureFragment;
import co.dalvevel.izmb.ui.kyc.step.init.InitKycFragment;
import co.dalvevel.izmb.ui.kyc.step.inquiry.InquiryWithCardFragment;
import co.dalvevel.izmb.ui.kyc.step.inquiry.InquiryWithReferenceFragment;
import co.dalvevel.izmb.ui.kyc.step.liveness.LivenessFragment;
import co.dalvevel.izmb.ui.kyc.step.sign.SignFragment;
import co.dalvevel.izmb.ui.kyc.step.video.VideoCaptureFragment;
import co.dalvevel.izmb.ui.kyc.step.video.VideoReviewFragment;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.camera.CameraFragment;
import co.dalvevel.sdk.shenas.model.liveness.LivenessController;

import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Identity verification (KYC) from the services tab, against the identity service stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = NativeYuvImage.class)
public class KycTest extends AppTest {

    static Fragment step(FragmentActivity activity) {
        // Idling first applies pending navigation transactions, so the primary navigation fragment
        // read next is the step actually shown.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls at most 400 times with a 50 ms sleep, about 20 seconds. It returns quietly when
        // the condition never holds, so each caller asserts the condition itself afterwards.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Waits for the step the flow shows next. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T waitForStep(FragmentActivity activity, Class<T> type) throws Exception {
        waitFor(() -> type.isInstance(step(activity)));
        // The fragment is read again after the wait, so a timeout fails the assertion with the
        // name of the step shown instead.
        Fragment shown = step(activity);
        assertTrue("expected " + type.getSimpleName() + " but shows " + shown, type.isInstance(shown));
        return (T) shown;
    }

    /** Taps the confirm button of the dialog the screen shows. */
    static void confirm(FragmentManager manager) throws Exception {
        waitFor(() -> dialog(manager) != null);
        MyAlertDialog dialog = dialog(manager);
        assertNotNull("no dialog", dialog);
        // android.R.id.button1 is the framework's id for an AlertDialog's positive button.
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MyAlertDialog dialog(FragmentManager manager) {
        // A dialog fragment whose getDialog() is null has no live dialog, so it is skipped.
        for (Fragment fragment : manager.getFragments())
            if (fragment instanceof MyAlertDialog && ((DialogFragment) fragment).getDialog() != null) return (MyAlertDialog) fragment;
        return null;
    }

    /** A photo of a national card, as the camera would take it (landscape, JPEG). */
    static byte[] cardPhoto(String text) {
        // An 856 by 540 bitmap, the same size that takeCardPhoto reports for the picture. The
        // text's baseline is drawn at y 270, half the height.
        Bitmap bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(210, 230, 240));
        Paint paint = new Paint();
        paint.setTextSize(48);
        canvas.drawText(text, 60, 270, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 JPEG bytes, as PictureResult.data carries them with PictureFormat.JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** From the services tab's identity-verification tile, past the help, to the first step. */
    private KYCActivity openKyc() throws Exception {
        Activity main = StartApp.register(server);
        // Granted before the flow opens, so the video and card steps find camera and audio
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Tab index 1 is the services tab that shows the identity-verification tile.
        main.<TabLayout>findViewById(R.id.tabs).getTabAt(1).select();
        KYCActivity kyc = (KYCActivity) StartApp.tapWidget(main, main.getString(R.string.kyc_open_account));
        // the first time, the help; its start button comes back to the first step
        waitForStep(kyc, HelpFragment.class).requireView().findViewById(R.id.fragment_help_button_start).performClick();
        waitForStep(kyc, InitKycFragment.class);
        return kyc;
    }

    /** With the card: the inquiry's birth date, national code, card serial, confirmed. */
    private static void inquire(KYCActivity kyc, String birthDate) throws Exception {
        // The with-card branch of the first step leads to InquiryWithCardFragment.
        waitForStep(kyc, InitKycFragment.class).requireView().findViewById(R.id.btnWithCard).performClick();
        Fragment inquiry = waitForStep(kyc, InquiryWithCardFragment.class);
        View form = inquiry.requireView();
        form.<EditText>findViewById(R.id.etCardSerial).setText(birthDate);
        form.<EditText>findViewById(R.id.et_national_code_form).setText("0012345679");
        form.<EditText>findViewById(R.id.et_birth_date_form).setText("4J25896314");
        form.findViewById(R.id.btnAccept).performClick();
        // The confirmation dialog lives in the inquiry fragment's own FragmentManager, not the
        // activity's.
        confirm(inquiry.getParentFragmentManager());
    }

    /** Draws a signature on the signing step's pad and confirms it. */
    private static void sign(KYCActivity kyc) throws Exception {
        Fragment sign = waitForStep(kyc, SignFragment.class);
        View pad = sign.requireView().findViewById(R.id.paintView);
        // One stroke: down at (20, 40), then 17 moves for x from 30 to 190 with y = 40 + x % 40
        // (for example x = 50 gives y = 50), then up at (200, 60). Event times grow with x.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 40, 0));
        for (int x = 30; x < 200; x += 10)
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, 40 + (x % 40), 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 200, 60, 0));
        // After the stroke, btn_clear is the button this helper taps to finish the step.
        sign.requireView().findViewById(R.id.btn_clear).performClick();
    }

    /** Waits for the error the screen shows (ResponseHandler's ErrorDialog), returns its text and closes it. */
    private static String error(KYCActivity kyc) throws Exception {
        waitFor(() -> errorDialog(kyc) != null);
        ErrorDialog dialog = errorDialog(kyc);
        assertNotNull("no error shown", dialog);
        String text = StartApp.text(dialog.getDialog().getWindow().getDecorView());
        // The dialog is dismissed and the looper idled, so a later error() call waits for a new
        // dialog instead of finding this one.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    private static ErrorDialog errorDialog(KYCActivity kyc) {
        for (Fragment fragment : kyc.getSupportFragmentManager().getFragments())
            if (fragment instanceof ErrorDialog && ((ErrorDialog) fragment).getDialog() != null) return (ErrorDialog) fragment;
        return null;
    }

    @Test
    public void refusesWhatTheRegistryDoesNotHoldAndStepsOutOfOrder() throws Exception {
        // The first test asserts that the registry's mismatch is shown as an error. It then opens
        // the signing step out of order and asserts that the flow refuses it, naming INQUIRY as
        // the next step. The screen stays on SignFragment.
        KYCActivity kyc = openKyc();
        // a birth date the civil registry does not hold for the national code
        inquire(kyc, "1361/05/12");
        assertTrue(error(kyc).contains("تاریخ تولد یا سریال با ثبت احوال یکی نیست"));
        // the signing step before the inquiry is done (its screen shown as the flow's graph opens it)
        NavHostFragment.findNavController(step(kyc)).navigate(R.id.signFragment);
        sign(kyc);
        assertTrue(error(kyc).contains("ترتیب مراحل رعایت نشده است؛ مرحله بعد: INQUIRY"));
        assertTrue(step(kyc) instanceof SignFragment);
    }

    @Test
    public void inquiresByBirthCertificateWithoutCard() throws Exception {
        KYCActivity kyc = openKyc();
        // The reference-code branch collects the national code, birth date, certificate serial and
        // series instead of the card serial.
        waitForStep(kyc, InitKycFragment.class).requireView().findViewById(R.id.btnWithReferenceCode).performClick();
        Fragment inquiry = waitForStep(kyc, InquiryWithReferenceFragment.class);
        View form = inquiry.requireView();
        form.<EditText>findViewById(R.id.etNationalCode).setText("0012345679");
        form.<EditText>findViewById(R.id.etBirthDate).setText("1360/05/12");
        form.<EditText>findViewById(R.id.etSerial).setText("354817");
        form.<EditText>findViewById(R.id.etSeries).setText("12");
        form.findViewById(R.id.bSubmit).performClick();
        confirm(inquiry.getParentFragmentManager());
        // the registry knew the person by the birth certificate: next, the video with the captcha issued
        String captcha = waitForStep(kyc, VideoCaptureFragment.class).requireView().<TextView>findViewById(R.id.tv_hint_title).getText().toString();
        // The captcha hint is exactly four digits followed by a newline.
        assertTrue(captcha, captcha.matches("\\d{4}\n"));
    }

    @Test
    public void verifiesIdentityWithCardFromServicesTab() throws Exception {
        KYCActivity kyc = openKyc();
        inquire(kyc, "1360/05/12");

        // the video: the voice captcha the service issued is shown to be read
        Fragment capture = waitForStep(kyc, VideoCaptureFragment.class);
        String captcha = capture.requireView().<TextView>findViewById(R.id.tv_hint_title).getText().toString();
        assertTrue(captcha, captcha.matches("\\d{4}\n"));
        capture.requireView().findViewById(R.id.btnAccept).performClick();
        // the camera records the customer reading it: a ten-second video
        File file = new File(kyc.getCacheDir(), "tmp.mp4");
        // The bytes are written only so the file exists at this path.
        Files.write(file.toPath(), ("video: " + captcha).getBytes());
        // The duration the app reads for this path comes from ShadowMediaMetadataRetriever: 10000
        // ms.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // Every listener gets the recording start before the main looper's clock is moved.
        camera(capture, R.id.cameraFragment, CameraListener::onVideoRecordingStart);
        // Advancing 11 seconds of looper time runs any delayed work the screen posted for the
        // ten-second recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // VideoResult has no public way to be built, so a stub is filled and wrapped by
        // reflection, as the card photos are.
        VideoResult.Stub recorded = newStub(VideoResult.Stub.class);
        recorded.file = file;
        camera(capture, R.id.cameraFragment, listener -> listener.onVideoTaken(newResult(VideoResult.class, recorded)));
        // reviewed, then sent
        waitForStep(kyc, VideoReviewFragment.class).requireView().findViewById(R.id.actionButton).performClick();

        // the national card, front and back
        takeCardPhoto(waitForStep(kyc, FrontCardCaptureFragment.class), "0012345679");
        takeCardPhoto(waitForStep(kyc, BackCardCaptureFragment.class), "4J25896314");

        // liveness: the moves the screen asks for, in front of the camera
        LivenessFragment liveness = waitForStep(kyc, LivenessFragment.class);
        // The controller is taken from the MotionCaptchaFragment hosted in mc_fragment_container,
        // so frames can be fed to it directly.
        LivenessController controller = ((MotionCaptchaFragment) liveness.getChildFragmentManager()
                .findFragmentById(R.id.mc_fragment_container)).getLivenessController();
        liveness.requireView().findViewById(R.id.btnAccept).performClick();
        // Three moves are answered. Each move gets frames at 0, 10, 20 and 30 degrees, then one
        // neutral frame. Left gives positive yaw, right negative yaw, up pitch of 0.8 times the
        // degrees and down its negative.
        for (int move = 0; move < 3; move++) {
            String asked = asked(liveness.requireView());
            for (int degrees = 0; degrees <= 30; degrees += 10)
                frame(controller, asked.equals("left") ? degrees : asked.equals("right") ? -degrees : 0,
                        asked.equals("up") ? degrees * 0.8f : asked.equals("down") ? -degrees * 0.8f : 0, asked.equals("smile"));
            frame(controller, 0, 0, false);
        }

        // the signature, drawn on the pad
        sign(kyc);

        // the matchings and the verify: the service's token comes back to the caller
        waitFor(kyc::isFinishing);
        assertTrue(kyc.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(kyc).getResultCode());
        String token = shadowOf(kyc).getResultIntent().getStringExtra("token");
        // The token returned in the result intent starts with the national code typed in the
        // inquiry.
        assertTrue(token, token.startsWith("kyc-0012345679-"));
    }

    /** Waits for the move the liveness screen asks for: its arrow, or only its message for a smile. */
    static String asked(View screen) throws Exception {
        String[] moves = {"up", "down", "left", "right"};
        int[] arrows = {R.id.ivTop, R.id.ivBottom, R.id.ivLeft, R.id.ivRight};
        // Runs up to 200 turns of 100 ms looper time each. A visible tvMessage means a move is
        // asked, and the first visible arrow in the order up, down, left, right names it. A
        // message with no arrow means a smile.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            if (screen.findViewById(R.id.tvMessage).getVisibility() == View.VISIBLE) {
                for (int a = 0; a < 4; a++) if (screen.findViewById(arrows[a]).getVisibility() == View.VISIBLE) return moves[a];
                return "smile";
            }
        }
        throw new AssertionError("the liveness screen asks for nothing");
    }

    /**
     * A frame of the front camera (NV21; the liveness screen reads it turned by 270 degrees) with a
     * drawn face: the nose off its place by the head's turn, a wide mouth when smiling.
     */
    static void frame(LivenessController controller, float yaw, float pitch, boolean smile) throws Exception {
        // The face is 120 wide and 160 tall, portrait, while the frame is 160 by 120.
        Bitmap face = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(face);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(150, 150, 150));
        canvas.drawOval(new RectF(20, 20, 100, 140), paint);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(45, 55, 4, paint);
        canvas.drawCircle(75, 55, 4, paint);
        // The nose moves right by yaw / 90 * 20 and up by pitch / 90 * 30. For example, "up" at 30
        // degrees gives pitch 24, so the nose sits at (60, 74.4) instead of (60, 82.4).
        canvas.drawCircle(60 + yaw / 90 * 20, 82.4f - pitch / 90 * 30, 3, paint);
        // The mouth's half-width is 22 when smiling and 10 otherwise, so it spans x 38 to 82 or 50
        // to 70.
        int mouth = smile ? 22 : 10;
        canvas.drawRect(60 - mouth, 113, 60 + mouth, 117, paint);
        int width = 160, height = 120;
        // 160 * 120 * 3 / 2 = 28800 bytes: a 19200-byte luma plane, then 9600 bytes of interleaved
        // chroma.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 128 is zero chroma in YUV, so filling with it leaves the frame grey-scale once the luma
        // is written over the first plane.
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int ry = 0; ry < height; ry++)
            for (int rx = 0; rx < width; rx++) {
                // Frame pixel (rx, ry) takes face pixel (ry, 159 - rx). For example, frame (0, 0)
                // is the face's bottom-left corner, so the face lies on its side and stands
                // upright again when turned by 270 degrees.
                int pixel = face.getPixel(ry, width - 1 - rx);
                // Luma is the 0.299, 0.587 and 0.114 weighted sum of the colour channels. The grey
                // oval, at 150 on each channel, becomes 150.
                nv21[ry * width + rx] = (byte) ((Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000);
            }
        controller.process$ShenasSDK_release(nv21, width, height, 270, ImageFormat.NV21);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    static void takeCardPhoto(Fragment step, String text) throws Exception {
        step.requireView().findViewById(R.id.btnAccept).performClick();
        PictureResult.Stub photo = newStub(PictureResult.Stub.class);
        photo.data = cardPhoto(text);
        photo.size = new Size(856, 540);
        photo.format = PictureFormat.JPEG;
        photo.facing = Facing.BACK;
        // The photo goes to the camera fragment inside the card step, not to the step itself.
        camera(step, R.id.nav_main_camera_fragment, listener -> listener.onPictureTaken(newResult(PictureResult.class, photo)));
    }

    /**
     * The camera is a device: CameraView's engine can't open one here, so the test hands the
     * camera view's listeners what it would report.
     */
    @SuppressWarnings("unchecked")
    static void camera(Fragment step, int id, Consumer<CameraListener> event) throws Exception {
        CameraFragment camera = (CameraFragment) step.getChildFragmentManager().findFragmentById(id);
        CameraView view = camera.requireView().findViewById(R.id.cameraView);
        // CameraView keeps its listeners in the private field mListeners. Reading it lets each
        // registered listener receive the event directly.
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        for (CameraListener listener : (List<CameraListener>) listeners.get(view)) event.accept(listener);
        // Idling runs whatever the listeners posted to the main thread before the caller waits for
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera library's results are built from its package's stubs. */
    static <T> T newStub(Class<T> type) throws Exception {
        // The stub classes have a no-argument constructor that is not public, so it is made
        // accessible.
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    static <T> T newResult(Class<T> type, Object stub) {
        try {
            // The result is built from the constructor taking the stub's exact class. Reflection
            // failures are rethrown unchecked, because the callers use this inside Consumer
            // lambdas.
            Constructor<T> constructor = type.getDeclaredConstructor(stub.getClass());
            constructor.setAccessible(true);
            return constructor.newInstance(stub);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

package co.dalvevel.izmb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.ErrorDialog;

import com.google.android.material.tabs.TabLayout;

import co.dalvevel.izmb.stub.BankServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a phone's launcher does: the manifest's MAIN/LAUNCHER activity, then each
 * activity that one starts, until none is started; the last one is the screen reached.
 */
public final class StartApp {
    /** The screens opened since the launch, with their controllers (to destroy them once finished). */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new java.util.HashMap<>();

    private StartApp() {
    }

    public static Activity launch() throws ClassNotFoundException {
        // a new start: the screens of an earlier test are not kept
        CONTROLLERS.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        return open(main.setClassName(app, launcher.activityInfo.name));
    }

    /** Registers the phone on rezaei's mobile number with the code the stand-in sent; returns the screen reached (MainActivity). */
    public static Activity register(BankServer server) throws Exception {
        return register(server, "09121234567");
    }

    /** As above, on this mobile number. */
    public static Activity register(BankServer server, String mobile) throws Exception {
        Activity register = launch();
        register.<EditText>findViewById(R.id.registerEditText).setText(mobile);
        register.findViewById(R.id.registerButton).performClick();
        Activity verification = follow(register);
        String sms = server.bank().lastSms(mobile);
        verification.<EditText>findViewById(R.id.verification_code_text).setText(sms.replaceAll("\\D", ""));
        verification.findViewById(R.id.verify_button).performClick();
        return follow(verification);
    }

    /** Logs in to the bank from MainActivity's login button through BankLoginActivity, back in MainActivity. */
    public static Activity bankLogin(Activity main, String username, String password) throws Exception {
        return bankLogin(main, username, password, null, null);
    }

    /**
     * As above, for a customer with two-phase login (server and mobile given): the login ticket
     * that the stand-in sent to the customer's mobile number is entered on the ticket screen.
     */
    public static Activity bankLogin(Activity main, String username, String password, BankServer server, String mobile) throws Exception {
        main.findViewById(R.id.btn_login).performClick();
        Intent startedLogin = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity login = follow(main);
        login.<EditText>findViewById(R.id.userName).setText(username);
        login.<EditText>findViewById(R.id.password).setText(password);
        String before = server == null ? null : server.bank().lastSms(mobile);
        login.findViewById(R.id.btnLogin).performClick();
        if (server != null) {
            Intent startedTicket = null;
            for (int i = 0; i < 600 && startedTicket == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                startedTicket = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                Thread.sleep(50);
            }
            Activity ticket = follow(login);
            for (int i = 0; i < 600 && java.util.Objects.equals(before, server.bank().lastSms(mobile)); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            String sms = server.bank().lastSms(mobile);
            ticket.<EditText>findViewById(R.id.et_ticket).setText(sms.substring(sms.lastIndexOf(':') + 1).trim());
            ticket.findViewById(R.id.add_contact_done).performClick();
            returnResult(login, ticket, startedTicket);
            confirmLastCustomersLogout(login);
        }
        returnResult(main, login, startedLogin);
        return main;
    }

    /** Accepts the question a login asks when the phone's last customer was another; false when none is asked. */
    public static boolean confirmLastCustomersLogout(Activity login) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : ((FragmentActivity) login).getSupportFragmentManager().getFragments())
            if (fragment instanceof MyAlertDialog && ((DialogFragment) fragment).getDialog() != null) {
                ((DialogFragment) fragment).getDialog().findViewById(android.R.id.button1).performClick();
                return true;
            }
        return false;
    }

    /** Destroys the screens that have finished, as Android does (their view models are cleared). */
    public static void destroyFinished() {
        for (java.util.Iterator<Activity> it = CONTROLLERS.keySet().iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.isFinishing()) {
                CONTROLLERS.get(activity).pause().stop().destroy();
                it.remove();
            }
        }
    }

    /**
     * Logs out of the bank from MainActivity's login button, confirming its dialog. The screens
     * that have finished are destroyed first, as Android has done by then, so they no longer hear
     * of the logins that follow.
     */
    public static void bankLogout(Activity main) throws Exception {
        destroyFinished();
        main.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.yes));
    }

    /** Recreates the screen as a rotation does (its fragments and dialogs restored); returns the new screen. */
    public static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity).recreate();
        CONTROLLERS.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The bank tab's page: 0 its deposits, 1 its services. */
    public static Fragment bankPage(Activity main, int index) {
        Fragment bank = ((FragmentPagerAdapter) main.<ViewPager>findViewById(R.id.pager).getAdapter()).getItem(0);
        ViewPager pages = bank.requireView().findViewById(R.id.pager);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index);
    }

    /**
     * On the bank tab's deposits page, the row (a deposit or card) that shows the text, scrolling
     * the list to it (waits up to 30 s for it; null if none shows it).
     */
    public static View row(Activity main, String text) throws Exception {
        main.<TabLayout>findViewById(R.id.tabs).getTabAt(0).select();
        // the deposits page's own list (the services page beside it has an android.R.id.list too)
        RecyclerView list = bankPage(main, 0).requireView().findViewById(android.R.id.list);
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View found = find(list, text);
            if (found != null) {
                while (found.getParent() != list) found = (View) found.getParent();
                return found;
            }
            if (list.getAdapter().getItemCount() > 0) list.scrollToPosition(i % list.getAdapter().getItemCount());
            Thread.sleep(50);
        }
        return null;
    }

    /** On the bank tab's deposits page, taps the row (a deposit or card) that shows the text; returns the details screen it opens. */
    public static Activity openRow(Activity main, String text) throws Exception {
        clickText(row(main, text), text);
        return follow(main);
    }

    /** On a deposit's or card's details screen, taps the widget with this title among its services (the slider's second page). */
    public static Activity openService(Activity details, String title) throws Exception {
        details.<CustomSlider>findViewById(R.id.discrete_slider).setPosition(1);
        // the section's first tile, once the details have loaded
        waitForText(details, details.getString(R.string.bill_payment));
        View window = details.getWindow().getDecorView();
        RecyclerView widgets = details.findViewById(android.R.id.list);
        for (int i = 0; i < widgets.getAdapter().getItemCount() && find(window, title) == null; i++) {
            // the user scrolls the widgets' grid down to it
            widgets.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        clickText(window, title);
        return follow(details);
    }

    /** Clicks the nearest clickable view around the text shown. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the home widget with this title in the screen's widget grid (scrolling down to it) and opens the screen it starts. */
    public static Activity tapWidget(Activity activity, String title) throws Exception {
        findWidget(activity, title).performClick();
        return follow(activity);
    }

    /** Waits for the home widget with this title in the screen's widget grid, scrolling down to it. */
    public static View findWidget(Activity activity, String title) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View widget = widget(activity.getWindow().getDecorView(), title);
            if (widget != null)
                return widget;
            scroll(activity.getWindow().getDecorView());
            Thread.sleep(50);
        }
        throw new AssertionError("no widget " + title);
    }

    private static View widget(View view, String title) {
        if (view.getId() == R.id.widget) {
            TextView text = view.findViewById(android.R.id.text1);
            return text != null && title.contentEquals(text.getText()) && view.isShown() ? view : null;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = widget(((ViewGroup) view).getChildAt(i), title);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown())
            view.scrollBy(0, 300);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                scroll(((ViewGroup) view).getChildAt(i));
    }

    /** Waits (up to 30 s, for the server's answers) until the screen starts another activity, and follows it. */
    public static Activity follow(Activity current) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null)
                return open(next);
            Thread.sleep(50);
        }
        return current;
    }

    /** Waits (up to 30 s) for a screen started for a result to finish, and hands its result back. */
    public static void returnResult(Activity caller, Activity called, Intent startedWith) throws Exception {
        for (int i = 0; i < 600 && !called.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(caller).receiveResult(startedWith, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 30 s) until a view in the activity's window shows the text. */
    public static boolean waitForText(Activity activity, String text) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shows(activity.getWindow().getDecorView(), text))
                return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Whether the view or one inside it shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Activity current = null;
        while (intent != null) {
            // an intent with no component (e.g. ACTION_VIEW of a link) goes to the activity the manifest's filters name
            if (intent.getComponent() == null)
                intent.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            current = controller.get();
            CONTROLLERS.put(current, controller);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return current;
    }

    /** Waits (up to 10 s) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Waits until the screen has started another activity; returns the intent it was started with (still to be opened). */
    public static Intent started() throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null)
                return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no screen started");
    }

    /** The text of the latest toast (the app's CustomToast shows it in its own view), or null. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The text of the latest error dialog the screen shows (ResponseHandler's ErrorDialog), or null. */
    public static String errorShown(Activity activity) {
        String shown = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (fragment instanceof ErrorDialog && ((ErrorDialog) fragment).getDialog() != null)
                shown = text(((ErrorDialog) fragment).getDialog().getWindow().getDecorView());
        return shown;
    }

    /** All the text the view and the views inside it show, a line each. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView)
            text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                text.append(text(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    /**
     * The transfer password screen a payment from a deposit starts: the SMS ticket asked for, read
     * from the stand-in's SMS, and entered with the transfer password; the result goes back to the caller.
     */
    public static void transferPassword(Activity caller, BankServer server, String transferPassword) throws Exception {
        Intent passwordIntent = started();
        Activity password = follow(caller);
        String before = server.bank().lastSms("09121234567");
        password.findViewById(R.id.btnTicket).performClick();
        if (!waitFor(() -> !Objects.equals(before, server.bank().lastSms("09121234567"))))
            throw new AssertionError("no ticket sent");
        String sms = server.bank().lastSms("09121234567");
        password.<EditText>findViewById(R.id.etTicket).setText(sms.substring(sms.lastIndexOf(':') + 1).trim());
        password.<EditText>findViewById(R.id.textPassword).setText(transferPassword);
        password.findViewById(R.id.buttonAccept).performClick();
        returnResult(caller, password, passwordIntent);
    }

    /**
     * The card-info screen a card payment starts: the seed's card's CVV2 and expiry entered with
     * this PIN2 and accepted; the result goes back to the caller. Returns the card-info screen.
     */
    public static Activity cardInfo(Activity caller, String pin2) throws Exception {
        Intent started = started();
        Activity card = follow(caller);
        card.<EditText>findViewById(R.id.cvv2_text).setText("482");
        card.<EditText>findViewById(R.id.expiration_year_text).setText("06");
        card.<EditText>findViewById(R.id.expiration_month_text).setText("08");
        card.<EditText>findViewById(R.id.password_text).setText(pin2);
        card.findViewById(R.id.accept_button).performClick();
        returnResult(caller, card, started);
        return card;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

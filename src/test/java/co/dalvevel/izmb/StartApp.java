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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.widget.CustomSlider;

import com.google.android.material.tabs.TabLayout;

import co.dalvevel.izmb.stub.BankServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    /** Registers the phone on the mobile number with the code the stand-in sent; returns the screen reached (MainActivity). */
    public static Activity register(BankServer server) throws Exception {
        Activity register = launch();
        register.<EditText>findViewById(R.id.registerEditText).setText("09121234567");
        register.findViewById(R.id.registerButton).performClick();
        Activity verification = follow(register);
        String sms = server.bank().lastSms("09121234567");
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
        }
        returnResult(main, login, startedLogin);
        return main;
    }

    /**
     * Logs out of the bank from MainActivity's login button, confirming its dialog. The screens
     * that have finished are destroyed first, as Android has done by then, so they no longer hear
     * of the logins that follow.
     */
    public static void bankLogout(Activity main) throws Exception {
        for (java.util.Iterator<Activity> it = CONTROLLERS.keySet().iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.isFinishing()) {
                CONTROLLERS.get(activity).pause().stop().destroy();
                it.remove();
            }
        }
        main.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.yes));
    }

    /**
     * On the bank tab's deposits page, taps the row (a deposit or card) that shows the text,
     * scrolling the list to it; returns the details screen it opens.
     */
    public static Activity openRow(Activity main, String text) throws Exception {
        main.<TabLayout>findViewById(R.id.tabs).getTabAt(0).select();
        // the deposits page's own list (the services page beside it has an android.R.id.list too)
        Fragment bank = ((FragmentPagerAdapter) main.<ViewPager>findViewById(R.id.pager).getAdapter()).getItem(0);
        ViewPager pages = bank.requireView().findViewById(R.id.pager);
        RecyclerView list = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).requireView().findViewById(android.R.id.list);
        for (int i = 0; i < 600 && find(list, text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (list.getAdapter().getItemCount() > 0) list.scrollToPosition(i % list.getAdapter().getItemCount());
            Thread.sleep(50);
        }
        clickText(list, text);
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
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View widget = widget(activity.getWindow().getDecorView(), title);
            if (widget != null) {
                widget.performClick();
                return follow(activity);
            }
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
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            current = controller.get();
            CONTROLLERS.put(current, controller);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return current;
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

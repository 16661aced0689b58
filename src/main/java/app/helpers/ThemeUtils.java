/*
 * Sets an activity's theme at startup. It installs the splash screen and keeps its view for 1.5
 * seconds once exit begins. It also sets the status bar to the theme's colorPrimaryDark.
 */
package app.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

public class ThemeUtils {

    /**
     * The status bar update is posted to the main looper, so it runs after the current main-thread
     * work, such as the rest of the caller's onCreate, has finished.
     */
    public static void applyTheme(AppCompatActivity activity, @StyleRes int theme) {
        Handler handler = new Handler(Looper.getMainLooper());
        SplashScreen.installSplashScreen(activity).setOnExitAnimationListener(target -> postWithDelay(handler, target));

        activity.setTheme(theme);
        handler.post(() -> setStatusBarColor(activity, theme));
    }

    private static void postWithDelay(Handler handler, SplashScreenViewProvider target) {
        // The splash view is removed 1500 ms after the exit animation begins, not right away.
        handler.postDelayed(target::remove, 1500L);
    }

    @ColorInt
    public static int getThemeColor(Context context, int attr) {
        return ViewUtils.resolveThemeValue(context, attr);
    }

    /**
     * Resolves the colour through a ContextThemeWrapper built on the requested theme, so it comes
     * from that style even if the activity's current theme resolves it differently.
     */
    private static void setStatusBarColor(AppCompatActivity activity, @StyleRes int theme) {

        @ColorInt
        int color = ViewUtils.resolveThemeValue(new ContextThemeWrapper(activity, theme), android.R.attr.colorPrimaryDark);

        activity.getWindow().setStatusBarColor(color);
    }
}

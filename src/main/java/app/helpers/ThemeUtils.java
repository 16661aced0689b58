package app.helpers;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeUtils {

    public static void applyTheme(AppCompatActivity activity, @StyleRes int theme) {
        Handler handler = new Handler(Looper.getMainLooper());
        y.g_2.c(activity).d(target -> postWithDelay(handler, target));

        activity.setTheme(theme);
        handler.post(() -> setStatusBarColor(activity, theme));
    }

    private static void postWithDelay(Handler handler, y.u_2 target) {
        handler.postDelayed(target::b, 1500L);
    }

    private static void setStatusBarColor(AppCompatActivity activity, @StyleRes int theme) {

        @ColorInt
        int color = ViewUtils.resolveThemeValue(new ContextThemeWrapper(activity, theme), android.R.attr.colorPrimaryDark);

        activity.getWindow().setStatusBarColor(color);
    }
}

/*
 * Static helpers for Android views. They apply the app font to menus, convert drawable resources
 * to PNG bytes, build the app-settings intent, read theme attributes, create a styled progress
 * dialog, hide the keyboard and size a ListView to its content. applyBottomNavFonts and
 * applyMenuFonts both end in applyFontToMenuItem, which wraps each title in a StyledTypefaceSpan;
 * createProgressDialog styles its message the same way. No method keeps state between calls.
 */
package app.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.ListView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.ByteArrayOutputStream;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.StyledTypefaceSpan;

public class ViewUtils {
    /**
     * Top-level items and one level of submenu items get the font; deeper submenus are not
     * visited.
     */
    public static void applyMenuFonts(Context context, final Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(context, subMenuItem);
                }
            }
            applyFontToMenuItem(context, menuItem);
        }
    }

    private static void applyFontToMenuItem(Context context, MenuItem menuItem) {
        // The font is fetched again for every item.
        Typeface font = ResourcesCompat.getFont(context, R.font.unirors);
        SpannableString menuTitle = new SpannableString(menuItem.getTitle());
        // The span covers the whole title, and INCLUSIVE_INCLUSIVE stretches it over text later
        // inserted at either end.
        menuTitle.setSpan(new StyledTypefaceSpan("", font), 0, menuTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(menuTitle);
    }

    public static byte[] bitmapToPngBytes(Context context, int id) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The resource must decode to a bitmap: decodeResource returns null otherwise, and
        // compress would then throw. PNG is lossless, so the quality value of 100 has no effect.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public static Intent createAppSettingsIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent be started from a Context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package URI selects this app's details screen in the system settings.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    /**
     * With resolveRefs set to true, references are followed to the final value. For color and
     * integer attributes, data holds the raw value; it stays 0 when the theme does not define the
     * attribute.
     */
    public static int resolveThemeData(Context context, int id) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(id, typedValue, true);
        return typedValue.data;
    }

    /**
     * Works the same as resolveThemeData; getThemeAccentColor relies on it returning the resolved
     * color int.
     */
    public static int resolveThemeValue(Context context, int id) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(id, typedValue, true);
        return typedValue.data;
    }

    public static int getThemeAccentColor(Context context) {
        return resolveThemeValue(context, R.attr.colorAccent);
    }

    public static ProgressDialog createProgressDialog(Context context, boolean cancelable, String message) {
        Typeface font2 = ResourcesCompat.getFont(context, R.font.unirors);

        SpannableString countString = new SpannableString(message);
        countString.setSpan(new StyledTypefaceSpan("", font2), 0, countString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(countString);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return progressDialog;
    }

    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            // A null service is skipped instead of being cast.
            Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Sets the ListView's height to the measured height of all its rows plus the dividers between
     * them: three rows of 50 px with 1 px dividers give 152.
     */
    public static void fitListViewToContent(ListView listView) {
        Adapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = listView.getWidth();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // The previous row view is passed back as convertView, so the adapter may reuse one
            // view for every measurement.
            view = adapter.getView(i, view, listView);
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(widthSpec, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Height is measured without limits, so each row reports its natural height.
            view.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
        // requestLayout makes the new height take effect on the next layout pass.
        listView.requestLayout();
    }

    public static void applyBottomNavFonts(BottomNavigationView bottomNavigationView) {
        Menu menu = bottomNavigationView.getMenu();
        applyMenuFonts(bottomNavigationView.getContext(), menu);
    }
}

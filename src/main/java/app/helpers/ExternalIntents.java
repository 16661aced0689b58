/*
 * Opens URLs through ACTION_VIEW intents limited to this app's own package, so only this app's
 * activities can handle them. openWidgetLink adds the widget's login flag and name as extras and
 * shows a chooser, while openLink starts the intent directly. When no activity can handle the
 * intent, both methods construct a CustomToast with the cannot-open message.
 */
package app.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.widget.CustomToast;

public class ExternalIntents {
    public static Intent createViewIntent(Context context, String url) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setPackage(context.getPackageName());
        viewIntent.setData(Uri.parse(url));
        return viewIntent;
    }

    public static void openWidgetLink(Activity activity, DynamicWidgetsResponse.DynamicWidgetItem i) {
        try {
            Intent intent = createViewIntent(activity, i.getDataUrl());
            intent.putExtra("loginRequired", i.isLoginRequired());
            intent.putExtra("scope", i.getName());
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.str_select_browser)));

        } catch (ActivityNotFoundException e) {
            new CustomToast(activity, activity.getString(R.string.str_cannot_open_page));
        }
    }

    public static void openLink(Activity activity, String address) {
        try {
            activity.startActivity(createViewIntent(activity, address));
        } catch (ActivityNotFoundException e) {
            new CustomToast(activity, activity.getString(R.string.str_cannot_open_page));
        }
    }
}

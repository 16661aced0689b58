/*
 * Lets any component close a given activity by broadcast. Each instance registers for an action
 * equal to its activity's class name, and sendCloseBroadcast sends an intent with that same name.
 * onReceive finishes the activity when the action matches. unregister drops the registration when
 * the activity goes away.
 */
package screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public class ActivityCloser extends BroadcastReceiver {

    private Activity activity;
    private String action;

    public ActivityCloser(Activity activity) {
        this.activity = activity;
        // Because the class name is the action, all live instances of one activity class share it,
        // so a single send finishes each of them.
        action = activity.getClass().getName();

        final IntentFilter intentFilter = new IntentFilter(action);
        ContextCompat.registerReceiver(activity, this, intentFilter, ContextCompat.RECEIVER_EXPORTED);
    }

    public static <T> void sendCloseBroadcast(Context context, Class<T> activityClass) {
        context.sendBroadcast(new Intent(activityClass.getName()));
    }

    public void unregister() {
        activity.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals(action)) {
            try {
                // Exceptions from finish are printed and swallowed, so the receiver never throws
                // back to the broadcast dispatcher.
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

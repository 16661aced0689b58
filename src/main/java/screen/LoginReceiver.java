/*
 * Bridges the in-process login broadcast to a LoginListener. Construction registers with the
 * LocalBroadcastManager for the logged-in action, each delivered intent calls onLoggedIn, and
 * unregister detaches the receiver.
 */
package screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LoginReceiver extends BroadcastReceiver {

    private final LocalBroadcastManager broadcastManager;
    private final LoginListener listener;

    public LoginReceiver(Context context, LoginListener listener) {
        this.listener = listener;

        broadcastManager = LocalBroadcastManager.getInstance(context);

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LoginListener.ACTION_LOGGED_IN);

        // Registration happens in the constructor, so the receiver is live as soon as it exists.
        broadcastManager.registerReceiver(this, intentFilter);
    }

    public void unregister() {
        try {
            broadcastManager.unregisterReceiver(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onLoggedIn();
    }
}

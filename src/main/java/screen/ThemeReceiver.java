/*
 * Relays the local theme-changed broadcast to a ThemeChangeListener. The constructor registers the
 * receiver with the LocalBroadcastManager and unregister removes it. Each matching intent calls
 * onThemeChanged.
 */
package screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ThemeReceiver extends BroadcastReceiver {

    private final LocalBroadcastManager broadcastManager;
    private final ThemeChangeListener listener;

    public ThemeReceiver(Context context, ThemeChangeListener listener) {
        this.listener = listener;
        broadcastManager = LocalBroadcastManager.getInstance(context);
        final IntentFilter intentFilter = new IntentFilter(ThemeChangeListener.ACTION_THEME_CHANGED);
        broadcastManager.registerReceiver(this, intentFilter);
    }

    public void unregister() {
        broadcastManager.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The filter admits only this action, so the check mainly guards against a null listener;
        // with a null listener, intents are ignored.
        if (intent.getAction().equals(ThemeChangeListener.ACTION_THEME_CHANGED) && listener != null) {
            listener.onThemeChanged();
        }
    }
}

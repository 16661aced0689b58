/*
 * Forwards each launch to MainActivity and finishes at once, so nothing of this activity stays on
 * screen.
 */
package co.dalvevel.izmb.ui.schema;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import co.dalvevel.izmb.MainActivity;

/**
 *
 * Activity that starts the main activity and finishes itself
 */
public final class StarterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(createMainIntent());
        finish();
    }

    private Intent createMainIntent() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK, which needs NEW_TASK, removes the task's existing activities so MainActivity
        // becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}

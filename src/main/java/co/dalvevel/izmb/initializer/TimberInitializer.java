/*
 * App Startup initializer with no dependencies whose create step only returns a placeholder
 * object.
 */
package co.dalvevel.izmb.initializer;

import androidx.startup.Initializer;

import android.content.Context;

import java.util.List;

import java.util.Collections;

public final class TimberInitializer implements Initializer<Object> {

    @Override
    public Object create(Context context) {
        return new Object();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}

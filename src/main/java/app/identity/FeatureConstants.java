/*
 * Holds the app_set_id Feature at version 1 and a one-element array containing it.
 */
package app.identity;

import com.google.android.gms.common.Feature;

public final class FeatureConstants {

    public static final Feature appSetIdFeature = new Feature("app_set_id", 1L);

    public static final Feature[] features = new Feature[]{appSetIdFeature};

}

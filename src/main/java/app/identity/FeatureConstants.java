package app.identity;

import t3.d_2;

public final class FeatureConstants {

    /**
     * features holds this entry only. Any new entry must be added to that array as well.
     */
    public static final d_2 appSetIdFeature = new d_2("app_set_id", 1L);

    public static final d_2[] features = new d_2[]{appSetIdFeature};

}

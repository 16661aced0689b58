package app.di;

import co.dalvevel.izmb.ui.charge.ChargePinActivity;

/**
 * Both interfaces must be typed to ChargePinActivity, or the binding mismatches.
 */
public interface ChargePinActivityInjector extends W6.b_2<ChargePinActivity> {

    interface ChargePinActivityBuilder extends W6.b_2.a_2<ChargePinActivity> {
    }
}

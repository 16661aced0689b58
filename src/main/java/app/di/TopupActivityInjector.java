package app.di;

import co.dalvevel.izmb.ui.charge.TopupActivity;

/**
 * Both interfaces must be typed to TopupActivity, or the binding mismatches.
 */
public interface TopupActivityInjector extends W6.b_2<TopupActivity> {

    interface TopupActivityBuilder extends W6.b_2.a_2<TopupActivity> {
    }
}

package app.di;

import co.dalvevel.izmb.ui.charity.CharityActivity;

/**
 * The outer and nested type arguments must both stay CharityActivity.
 */
public interface CharityActivityInjector extends W6.b_2<CharityActivity> {

    interface CharityActivityBuilder extends W6.b_2.a_2<CharityActivity> {
    }
}

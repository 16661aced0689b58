package app.di;

import co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity;

/**
 * Both interfaces must be typed to ChartsActivity, or the binding mismatches.
 */
public interface ChartsActivityInjector extends W6.b_2<ChartsActivity> {

    interface ChartsActivityBuilder extends W6.b_2.a_2<ChartsActivity> {
    }
}

package app.di;

import co.dalvevel.izmb.ui.cheque.ChequeServicesActivity;

/**
 * Both interfaces must be typed to ChequeServicesActivity, or the binding mismatches.
 */
public interface ChequeServicesActivityInjector extends W6.b_2<ChequeServicesActivity> {

    interface ChequeServicesActivityBuilder extends W6.b_2.a_2<ChequeServicesActivity> {
    }
}

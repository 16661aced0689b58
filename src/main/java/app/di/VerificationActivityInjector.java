package app.di;

import co.dalvevel.izmb.ui.login.VerificationActivity;

/**
 * The outer and nested type arguments must both stay VerificationActivity.
 */
public interface VerificationActivityInjector extends W6.b_2<VerificationActivity> {

    interface VerificationActivityBuilder extends W6.b_2.a_2<VerificationActivity> {
    }
}

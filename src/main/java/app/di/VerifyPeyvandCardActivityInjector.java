package app.di;

import co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivity;

/**
 * Both interfaces must be typed to VerifyPeyvandCardActivity, or the binding mismatches.
 */
public interface VerifyPeyvandCardActivityInjector extends W6.b_2<VerifyPeyvandCardActivity> {

    interface VerifyPeyvandCardActivityBuilder extends W6.b_2.a_2<VerifyPeyvandCardActivity> {
    }
}

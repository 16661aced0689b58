package app.di;

import co.dalvevel.izmb.ui.otc.ChequeBookActivity;

/**
 * The outer and nested type arguments must both stay ChequeBookActivity.
 */
public interface ChequeBookActivityInjector extends W6.b_2<ChequeBookActivity> {

    interface ChequeBookActivityBuilder extends W6.b_2.a_2<ChequeBookActivity> {
    }
}

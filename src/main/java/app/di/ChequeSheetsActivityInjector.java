package app.di;

import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivity;

/**
 * The outer and nested type arguments must both stay ChequeSheetsActivity.
 */
public interface ChequeSheetsActivityInjector extends W6.b_2<ChequeSheetsActivity> {

    interface ChequeSheetsActivityBuilder extends W6.b_2.a_2<ChequeSheetsActivity> {
    }
}

package app.di;

import co.dalvevel.izmb.ui.transfer.ReceiptActivity;

/**
 * The outer and nested type arguments must both stay ReceiptActivity.
 */
public interface ReceiptActivityInjector extends W6.b_2<ReceiptActivity> {

    interface ReceiptActivityBuilder extends W6.b_2.a_2<ReceiptActivity> {
    }
}

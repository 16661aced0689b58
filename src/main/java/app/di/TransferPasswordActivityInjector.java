package app.di;

import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;

/**
 * The outer and nested type arguments must both stay TransferPasswordActivity.
 */
public interface TransferPasswordActivityInjector extends W6.b_2<TransferPasswordActivity> {

    interface TransferPasswordActivityBuilder extends W6.b_2.a_2<TransferPasswordActivity> {
    }
}

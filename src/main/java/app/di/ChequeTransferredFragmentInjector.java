package app.di;

import co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragment;

/**
 * Both interfaces must be typed to ChequeTransferredFragment, or the binding mismatches.
 */
public interface ChequeTransferredFragmentInjector extends W6.b_2<ChequeTransferredFragment> {

    interface ChequeTransferredFragmentBuilder extends W6.b_2.a_2<ChequeTransferredFragment> {
    }
}

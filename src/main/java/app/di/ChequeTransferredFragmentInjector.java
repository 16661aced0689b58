/*
 * Declares the Dagger Android injector for ChequeTransferredFragment, plus the nested factory type
 * that builds it.
 */
package app.di;

import co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragment;
import dagger.android.AndroidInjector;

public interface ChequeTransferredFragmentInjector extends AndroidInjector<ChequeTransferredFragment> {

    interface ChequeTransferredFragmentBuilder extends AndroidInjector.Factory<ChequeTransferredFragment> {
    }
}

/*
 * Declares the Dagger Android injector for ConsecutiveDepositProfitFragment, together with the
 * nested factory interface that builds it.
 */
package app.di;

import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragment;
import dagger.android.AndroidInjector;

public interface ConsecutiveDepositProfitFragmentInjector extends AndroidInjector<ConsecutiveDepositProfitFragment> {

    interface ConsecutiveDepositProfitFragmentBuilder extends AndroidInjector.Factory<ConsecutiveDepositProfitFragment> {
    }
}

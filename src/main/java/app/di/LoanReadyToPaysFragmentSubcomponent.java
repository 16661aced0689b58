package app.di;

import co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragment;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link LoanReadyToPaysFragment}.
 */
public interface LoanReadyToPaysFragmentSubcomponent extends AndroidInjector<LoanReadyToPaysFragment> {
  /** Builder for LoanReadyToPaysFragmentSubcomponent. */
  interface Builder extends AndroidInjector.Factory<LoanReadyToPaysFragment> {}
}

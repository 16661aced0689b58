package app.di;

import co.dalvevel.izmb.ui.loan.list.LoanListFragment;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link LoanListFragment}.
 */
public interface LoanListFragmentSubcomponent extends AndroidInjector<LoanListFragment> {
  /** Builder for LoanListFragmentSubcomponent. */
  interface Builder extends AndroidInjector.Factory<LoanListFragment> {}
}

package app.di;

import co.dalvevel.izmb.ui.loan.detail.LoanDetailFragment;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link LoanDetailFragment}.
 */
public interface LoanDetailFragmentSubcomponent extends AndroidInjector<LoanDetailFragment> {
  /** Builder for LoanDetailFragmentSubcomponent. */
  interface Builder extends AndroidInjector.Factory<LoanDetailFragment> {}
}

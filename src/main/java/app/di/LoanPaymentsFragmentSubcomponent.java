package app.di;

import co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragment;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link LoanPaymentsFragment}.
 */
public interface LoanPaymentsFragmentSubcomponent extends AndroidInjector<LoanPaymentsFragment> {
  /** Builder for LoanPaymentsFragmentSubcomponent. */
  interface Builder extends AndroidInjector.Factory<LoanPaymentsFragment> {}
}

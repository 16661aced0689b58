package app.di;

import co.dalvevel.izmb.ui.loan.detail.LoanDetailActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link LoanDetailActivity}.
 */
public interface LoanDetailActivitySubcomponent extends AndroidInjector<LoanDetailActivity> {
  /** Builder for LoanDetailActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<LoanDetailActivity> {}
}

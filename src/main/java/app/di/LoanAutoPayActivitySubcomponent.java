package app.di;

import co.dalvevel.izmb.ui.loan.detail.LoanAutoPayActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link LoanAutoPayActivity}.
 */
public interface LoanAutoPayActivitySubcomponent extends AndroidInjector<LoanAutoPayActivity> {
  /** Builder for LoanAutoPayActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<LoanAutoPayActivity> {}
}

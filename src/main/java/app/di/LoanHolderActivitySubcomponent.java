package app.di;

import co.dalvevel.izmb.ui.loan.owner.LoanHolderActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link LoanHolderActivity}.
 */
public interface LoanHolderActivitySubcomponent extends AndroidInjector<LoanHolderActivity> {
  /** Builder for LoanHolderActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<LoanHolderActivity> {}
}

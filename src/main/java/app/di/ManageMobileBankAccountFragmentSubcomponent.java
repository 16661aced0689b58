package app.di;

import co.dalvevel.izmb.ui.more.customer.ManageMobileBankAccountFragment;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link ManageMobileBankAccountFragment}.
 */
public interface ManageMobileBankAccountFragmentSubcomponent extends AndroidInjector<ManageMobileBankAccountFragment> {
  /** Builder for ManageMobileBankAccountFragmentSubcomponent. */
  interface Builder extends AndroidInjector.Factory<ManageMobileBankAccountFragment> {}
}

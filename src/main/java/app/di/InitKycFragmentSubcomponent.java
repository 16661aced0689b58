package app.di;

import co.dalvevel.izmb.ui.kyc.step.init.InitKycFragment;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link InitKycFragment}.
 */
public interface InitKycFragmentSubcomponent extends AndroidInjector<InitKycFragment> {
  /** Builder for InitKycFragmentSubcomponent. */
  interface Builder extends AndroidInjector.Factory<InitKycFragment> {}
}

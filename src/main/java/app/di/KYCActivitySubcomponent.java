package app.di;

import co.dalvevel.izmb.ui.kyc.KYCActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link KYCActivity}.
 */
public interface KYCActivitySubcomponent extends AndroidInjector<KYCActivity> {
  /** Builder for KYCActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<KYCActivity> {}
}

package app.di;

import co.dalvevel.izmb.ui.charge.InternetPackageActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link InternetPackageActivity}.
 */
public interface InternetPackageActivitySubcomponent extends AndroidInjector<InternetPackageActivity> {
  /** Builder for InternetPackageActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<InternetPackageActivity> {}
}

package app.di;

import co.dalvevel.izmb.ui.more.AboutUsActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link AboutUsActivity}.
 */
public interface AboutUsActivitySubcomponent extends AndroidInjector<AboutUsActivity> {
  /** Builder for AboutUsActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<AboutUsActivity> {}
}

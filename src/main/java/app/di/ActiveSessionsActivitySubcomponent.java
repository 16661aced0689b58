package app.di;

import co.dalvevel.izmb.ui.more.ActiveSessionsActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link ActiveSessionsActivity}.
 */
public interface ActiveSessionsActivitySubcomponent extends AndroidInjector<ActiveSessionsActivity> {
  /** Builder for ActiveSessionsActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<ActiveSessionsActivity> {}
}

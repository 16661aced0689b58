package app.di;

import co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link AchRtgsHistoryActivity}.
 */
public interface AchRtgsHistoryActivitySubcomponent extends AndroidInjector<AchRtgsHistoryActivity> {
  /** Builder for AchRtgsHistoryActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<AchRtgsHistoryActivity> {}
}

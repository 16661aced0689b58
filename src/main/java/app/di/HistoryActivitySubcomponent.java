package app.di;

import co.dalvevel.izmb.ui.tools.HistoryActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link HistoryActivity}.
 */
public interface HistoryActivitySubcomponent extends AndroidInjector<HistoryActivity> {
  /** Builder for HistoryActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<HistoryActivity> {}
}

package app.di;

import co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragment;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link LongTermProfitFragment}.
 */
public interface LongTermProfitFragmentSubcomponent extends AndroidInjector<LongTermProfitFragment> {
  /** Builder for LongTermProfitFragmentSubcomponent. */
  interface Builder extends AndroidInjector.Factory<LongTermProfitFragment> {}
}

package app.di;

import co.dalvevel.izmb.ui.charge.GiftCardActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link GiftCardActivity}.
 */
public interface GiftCardActivitySubcomponent extends AndroidInjector<GiftCardActivity> {
  /** Builder for GiftCardActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<GiftCardActivity> {}
}

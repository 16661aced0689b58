package app.di;

import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link AddCardActivity}.
 */
public interface AddCardActivitySubcomponent extends AndroidInjector<AddCardActivity> {
  /** Builder for AddCardActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<AddCardActivity> {}
}

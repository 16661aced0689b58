package app.di;

import co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link IbanDepositConverterActivity}.
 */
public interface IbanDepositConverterActivitySubcomponent extends AndroidInjector<IbanDepositConverterActivity> {
  /** Builder for IbanDepositConverterActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<IbanDepositConverterActivity> {}
}

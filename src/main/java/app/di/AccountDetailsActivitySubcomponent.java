package app.di;

import co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link AccountDetailsActivity}.
 */
public interface AccountDetailsActivitySubcomponent extends AndroidInjector<AccountDetailsActivity> {
  /** Builder for AccountDetailsActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<AccountDetailsActivity> {}
}

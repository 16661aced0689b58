package app.di;

import co.dalvevel.izmb.ui.bill.addition.AddBillActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link AddBillActivity}.
 */
public interface AddBillActivitySubcomponent extends AndroidInjector<AddBillActivity> {
  /** Builder for AddBillActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<AddBillActivity> {}
}

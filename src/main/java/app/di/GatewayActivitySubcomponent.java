package app.di;

import co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link GatewayActivity}.
 */
public interface GatewayActivitySubcomponent extends AndroidInjector<GatewayActivity> {
  /** Builder for GatewayActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<GatewayActivity> {}
}

package app.di;

import screen.InjectionTarget;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link InjectionTarget}.
 */
public interface InjectionTargetSubcomponent extends AndroidInjector<InjectionTarget> {
  /** Builder for InjectionTargetSubcomponent. */
  interface Builder extends AndroidInjector.Factory<InjectionTarget> {}
}

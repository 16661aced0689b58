/*
 * Supplies a LayoutService by resolving a Retrofit and passing it to
 * ApiServiceModule.provideLayoutService through the static proxyProvideService. Only the module
 * and provider are held, both final and set once by the constructor or create().
 */
package app.di;

import app.network.api.LayoutService;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds LayoutService from a Retrofit resolved on every get(). This class holds no instance
 * between calls.
 */
public final class LayoutServiceFactory implements Factory<LayoutService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> instanceProvider;

  public LayoutServiceFactory(ApiServiceModule module, Provider<Retrofit> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public LayoutService get() {
    // The Retrofit is requested before the module runs, so an exception from instanceProvider
    // surfaces before provideLayoutService is reached.
    return proxyProvideService(module, instanceProvider.get());
  }

  public static LayoutServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> instanceProvider) {
    return new LayoutServiceFactory(module, instanceProvider);
  }

  public static LayoutService proxyProvideService(ApiServiceModule instance, Retrofit serviceRequest) {
    // A null from provideLayoutService becomes a NullPointerException with this message instead of
    // a null injection.
    return Preconditions.checkNotNull(instance.provideLayoutService(serviceRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}

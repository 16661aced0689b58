/*
 * Produces an InternetPackageService for injection by feeding a Retrofit from instanceProvider
 * into ApiServiceModule.provideInternetPackageService. The constructor and create() only store the
 * module and provider, so no Retrofit is resolved until get() is called.
 */
package app.di;

import app.network.api.InternetPackageService;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds InternetPackageService from a Retrofit. The request is resolved on every get(), so
 * repeated calls each invoke the module again.
 */
public final class InternetPackageServiceFactory implements Factory<InternetPackageService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> instanceProvider;

  public InternetPackageServiceFactory(ApiServiceModule module, Provider<Retrofit> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public InternetPackageService get() {
    return proxyProvideService(module, instanceProvider.get());
  }

  public static InternetPackageServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> instanceProvider) {
    return new InternetPackageServiceFactory(module, instanceProvider);
  }

  public static InternetPackageService proxyProvideService(ApiServiceModule instance,
      Retrofit serviceRequest) {
    // A null service throws NullPointerException with this message. The check lives in the static
    // proxy, so code that calls it directly with its own Retrofit gets the same guarantee.
    return Preconditions.checkNotNull(instance.provideInternetPackageService(serviceRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}

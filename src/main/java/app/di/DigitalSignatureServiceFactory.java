/*
 * Turns a Retrofit into a DigitalSignatureService through
 * ApiServiceModule.provideDigitalSignatureService. get() and the static proxyProvideService form
 * one path: get() only resolves the Retrofit and then hands off to the proxy.
 */
package app.di;

import app.network.api.DigitalSignatureService;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds DigitalSignatureService from a Retrofit. The request provider is resolved on every
 * get(), and this class keeps no service between calls.
 */
public final class DigitalSignatureServiceFactory implements Factory<DigitalSignatureService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> instanceProvider;

  public DigitalSignatureServiceFactory(ApiServiceModule module, Provider<Retrofit> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public DigitalSignatureService get() {
    return proxyProvideService(module, instanceProvider.get());
  }

  public static DigitalSignatureServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> instanceProvider) {
    return new DigitalSignatureServiceFactory(module, instanceProvider);
  }

  public static DigitalSignatureService proxyProvideService(ApiServiceModule instance,
      Retrofit serviceRequest) {
    // The service returned by the module must be non-null. Otherwise Preconditions throws
    // NullPointerException with this message, so injection stops where the service is created
    // rather than at its first use.
    return Preconditions.checkNotNull(instance.provideDigitalSignatureService(serviceRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}

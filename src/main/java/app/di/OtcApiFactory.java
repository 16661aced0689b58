/*
 * Supplies OtcApi by resolving a Retrofit and passing it, with the stored ApiServiceModule, to
 * proxyProvideService, which calls provideOtcApi. The proxy is static, so it works without a
 * factory instance when a Retrofit is already at hand.
 */
package app.di;

import app.network.api.OtcApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds OtcApi from a Retrofit. Each get() resolves the request and asks the module again,
 * with nothing kept here.
 */
public final class OtcApiFactory implements Factory<OtcApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> instanceProvider;

  public OtcApiFactory(ApiServiceModule module, Provider<Retrofit> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public OtcApi get() {
    return proxyProvideService(module, instanceProvider.get());
  }

  public static OtcApiFactory create(ApiServiceModule module,
      Provider<Retrofit> instanceProvider) {
    return new OtcApiFactory(module, instanceProvider);
  }

  public static OtcApi proxyProvideService(ApiServiceModule instance, Retrofit serviceRequest) {
    // A null OtcApi causes a NullPointerException with this message rather than being returned to
    // the caller.
    return Preconditions.checkNotNull(instance.provideOtcApi(serviceRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates LoanApi by passing a Retrofit from instanceProvider to ApiServiceModule.provideLoanApi.
 * get() only resolves the Retrofit. The static proxyProvideService makes the module call and
 * enforces the non-null rule, and callers with their own Retrofit can use it directly.
 */
package app.di;

import app.network.api.LoanApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds LoanApi from a Retrofit. Each get() resolves the request and calls provideLoanApi
 * again, and nothing is cached.
 */
public final class LoanApiFactory implements Factory<LoanApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> instanceProvider;

  public LoanApiFactory(ApiServiceModule module, Provider<Retrofit> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public LoanApi get() {
    return proxyProvideService(module, instanceProvider.get());
  }

  public static LoanApiFactory create(ApiServiceModule module,
      Provider<Retrofit> instanceProvider) {
    return new LoanApiFactory(module, instanceProvider);
  }

  public static LoanApi proxyProvideService(ApiServiceModule instance, Retrofit serviceRequest) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideLoanApi(serviceRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}

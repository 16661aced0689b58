/*
 * Dagger factory binding ApiService to ApiServiceModule.provideApiService. create() and the
 * constructor only store the module and provider. get() resolves the Retrofit and delegates to the
 * public static provideApiService, which can also be called on its own with a module and a
 * Retrofit.
 */
package app.di;

import app.liveness.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies ApiService by passing a fresh Retrofit from inputProvider to the module on every
 * get(); this class keeps no instance.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public ApiServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, inputProvider.get());
  }

  public static ApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new ApiServiceFactory(module, inputProvider);
  }

  public static ApiService provideApiService(ApiServiceModule instance,
      Retrofit input) {
    // Rejects a null service from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideApiService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

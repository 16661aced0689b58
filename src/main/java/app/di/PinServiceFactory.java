/*
 * Dagger factory for PinService that holds an ApiServiceModule and a Retrofit provider. On get()
 * it asks the provider for a Retrofit and has the module turn it into a PinService through the
 * static providePinService.
 */
package app.di;

import app.network.api.PinService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies PinService by passing a Retrofit from inputProvider to the module on each get();
 * nothing is cached here.
 */
public final class PinServiceFactory implements Factory<PinService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public PinServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public PinService get() {
    return providePinService(module, inputProvider.get());
  }

  public static PinServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new PinServiceFactory(module, inputProvider);
  }

  public static PinService providePinService(ApiServiceModule instance,
      Retrofit input) {
    // The null check makes a null PinService from the module fail with a NullPointerException and
    // this message.
    return Preconditions.checkNotNull(instance.providePinService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

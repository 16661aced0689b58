/*
 * Dagger factory connecting ChequeService to ApiServiceModule.provideChequeService. The flow runs
 * from create() or the constructor to get(), which asks inputProvider for a Retrofit and routes it
 * through the static provideChequeService.
 */
package app.di;

import app.network.api.ChequeService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies ChequeService by passing a Retrofit from inputProvider to the module on each
 * get(); nothing is held here.
 */
public final class ChequeServiceFactory implements Factory<ChequeService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public ChequeServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public ChequeService get() {
    return provideChequeService(module, inputProvider.get());
  }

  public static ChequeServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new ChequeServiceFactory(module, inputProvider);
  }

  public static ChequeService provideChequeService(ApiServiceModule instance,
      Retrofit input) {
    // Guards against a null service from the module: checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideChequeService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

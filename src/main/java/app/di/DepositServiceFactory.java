/*
 * Dagger factory for DepositService. It stores the ApiServiceModule and a Retrofit provider, and
 * on get() feeds the resolved Retrofit to the module through the static provideDepositService.
 */
package app.di;

import app.network.api.DepositService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies DepositService by handing a Retrofit from inputProvider to the module on each
 * get(); no instance is kept here.
 */
public final class DepositServiceFactory implements Factory<DepositService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public DepositServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public DepositService get() {
    return provideDepositService(module, inputProvider.get());
  }

  public static DepositServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new DepositServiceFactory(module, inputProvider);
  }

  public static DepositService provideDepositService(ApiServiceModule instance,
      Retrofit input) {
    // checkNotNull passes the module's DepositService through unchanged and throws a
    // NullPointerException with this message when it is null.
    return Preconditions.checkNotNull(instance.provideDepositService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

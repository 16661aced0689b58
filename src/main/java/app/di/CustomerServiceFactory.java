/*
 * Dagger factory for CustomerService, built on ApiServiceModule. The Retrofit is fetched from
 * inputProvider inside get(), not at construction, and then passed through the static
 * provideCustomerService. That method is public, so the same wiring can run with a Retrofit that
 * is already resolved.
 */
package app.di;

import app.network.api.CustomerService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies CustomerService by passing a Retrofit from inputProvider to the module on each
 * get(); nothing is held here between calls.
 */
public final class CustomerServiceFactory implements Factory<CustomerService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public CustomerServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public CustomerService get() {
    return provideCustomerService(module, inputProvider.get());
  }

  public static CustomerServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new CustomerServiceFactory(module, inputProvider);
  }

  public static CustomerService provideCustomerService(ApiServiceModule instance,
      Retrofit input) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCustomerService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

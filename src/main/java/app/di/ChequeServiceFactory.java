package app.di;

import app.network.api.ChequeService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.ServiceRequest;

/**
 * Supplies ChequeService by passing a ServiceRequest from inputProvider to the module on each
 * get(); nothing is held here.
 */
public final class ChequeServiceFactory implements Factory<ChequeService> {
  private final ApiServiceModule module;

  private final Provider<ServiceRequest> inputProvider;

  public ChequeServiceFactory(ApiServiceModule module,
      Provider<ServiceRequest> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public ChequeService get() {
    return provideChequeService(module, inputProvider.get());
  }

  public static ChequeServiceFactory create(ApiServiceModule module,
      Provider<ServiceRequest> inputProvider) {
    return new ChequeServiceFactory(module, inputProvider);
  }

  public static ChequeService provideChequeService(ApiServiceModule instance,
      ServiceRequest input) {
    // A null ChequeService throws NullPointerException, because the binding is not nullable.
    return Preconditions.checkNotNull(instance.provideChequeService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.di;

import app.network.api.CardOtpService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.ServiceRequest;

/**
 * Supplies CardOtpService by passing a ServiceRequest from inputProvider to the module on each
 * get(); nothing is held here.
 */
public final class CardOtpServiceFactory implements Factory<CardOtpService> {
  private final ApiServiceModule module;

  private final Provider<ServiceRequest> inputProvider;

  public CardOtpServiceFactory(ApiServiceModule module,
      Provider<ServiceRequest> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public CardOtpService get() {
    return provideCardOtpService(module, inputProvider.get());
  }

  public static CardOtpServiceFactory create(ApiServiceModule module,
      Provider<ServiceRequest> inputProvider) {
    return new CardOtpServiceFactory(module, inputProvider);
  }

  public static CardOtpService provideCardOtpService(ApiServiceModule instance,
      ServiceRequest input) {
    // A null CardOtpService throws NullPointerException, because the binding is not nullable.
    return Preconditions.checkNotNull(instance.provideCardOtpService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

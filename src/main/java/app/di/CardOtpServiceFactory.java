/*
 * Dagger factory wiring CardOtpService to ApiServiceModule. get() resolves the Retrofit first and
 * then calls the public static provideCardOtpService, which anyone holding a module and a Retrofit
 * may call directly. create() is only a static alias for the constructor.
 */
package app.di;

import app.network.api.CardOtpService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies CardOtpService by passing a Retrofit from inputProvider to the module on each
 * get(); nothing is held here.
 */
public final class CardOtpServiceFactory implements Factory<CardOtpService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public CardOtpServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public CardOtpService get() {
    return provideCardOtpService(module, inputProvider.get());
  }

  public static CardOtpServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new CardOtpServiceFactory(module, inputProvider);
  }

  public static CardOtpService provideCardOtpService(ApiServiceModule instance,
      Retrofit input) {
    // A null return from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCardOtpService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

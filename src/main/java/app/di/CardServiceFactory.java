/*
 * Dagger factory for CardService. The constructor stores the module and the Retrofit provider, and
 * get() combines them through the static provideCardService. Whether the same Retrofit is reused
 * across calls depends entirely on the provider given to create().
 */
package app.di;

import app.network.api.CardService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies CardService by passing a Retrofit from inputProvider to the module on each get();
 * no instance is kept here.
 */
public final class CardServiceFactory implements Factory<CardService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public CardServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public CardService get() {
    return provideCardService(module, inputProvider.get());
  }

  public static CardServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new CardServiceFactory(module, inputProvider);
  }

  public static CardService provideCardService(ApiServiceModule instance,
      Retrofit input) {
    // Wraps the module call so that a null service fails at once with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideCardService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

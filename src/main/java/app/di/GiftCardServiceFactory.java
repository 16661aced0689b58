/*
 * Dagger factory for GiftCardService. create() wraps the constructor, get() resolves the Retrofit,
 * and the public static provideGiftCardService makes the module call. The service can therefore
 * also be built from an explicit module and Retrofit without a factory instance.
 */
package app.di;

import app.network.api.GiftCardService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies GiftCardService by handing a Retrofit from inputProvider to the module on each
 * get(); no instance is kept here.
 */
public final class GiftCardServiceFactory implements Factory<GiftCardService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public GiftCardServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public GiftCardService get() {
    return provideGiftCardService(module, inputProvider.get());
  }

  public static GiftCardServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new GiftCardServiceFactory(module, inputProvider);
  }

  public static GiftCardService provideGiftCardService(ApiServiceModule instance,
      Retrofit input) {
    // A null from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGiftCardService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

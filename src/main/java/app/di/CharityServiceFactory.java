/*
 * Dagger factory resolving CharityService from ApiServiceModule. Construction only records the
 * module and provider. The Retrofit is requested inside get(), so creating the factory does not
 * request a Retrofit.
 */
package app.di;

import app.network.api.CharityService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies CharityService by handing a Retrofit from inputProvider to the module on each
 * get(); no instance is kept here.
 */
public final class CharityServiceFactory implements Factory<CharityService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public CharityServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public CharityService get() {
    return provideCharityService(module, inputProvider.get());
  }

  public static CharityServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new CharityServiceFactory(module, inputProvider);
  }

  public static CharityService provideCharityService(ApiServiceModule instance,
      Retrofit input) {
    // The module's result must be non-null; otherwise checkNotNull throws a NullPointerException
    // with this text.
    return Preconditions.checkNotNull(instance.provideCharityService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

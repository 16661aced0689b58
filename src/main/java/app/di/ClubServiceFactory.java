/*
 * Dagger factory for ClubService. get() and the public static provideClubService share one path:
 * the static method does the module call and the null check, and get() only adds the Retrofit
 * lookup.
 */
package app.di;

import app.network.api.ClubService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies ClubService by handing a Retrofit from inputProvider to the module on each get();
 * no instance is kept here.
 */
public final class ClubServiceFactory implements Factory<ClubService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public ClubServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public ClubService get() {
    return provideClubService(module, inputProvider.get());
  }

  public static ClubServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new ClubServiceFactory(module, inputProvider);
  }

  public static ClubService provideClubService(ApiServiceModule instance,
      Retrofit input) {
    // If the module yields null, a NullPointerException with this message is thrown here.
    return Preconditions.checkNotNull(instance.provideClubService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

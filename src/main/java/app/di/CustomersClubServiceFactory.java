/*
 * Builds a CustomersClubService from an Android Context and a SessionManager, both resolved from
 * their providers when get() runs and passed to ApiServiceModule.provideCustomersClubService.
 * Unlike the other service factories in this package, it takes these two inputs rather than a
 * Retrofit.
 */
package app.di;

import app.network.api.CustomersClubService;
import session.SessionManager;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomersClubServiceFactory implements Factory<CustomersClubService> {
  private final ApiServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> configProvider;

  public CustomersClubServiceFactory(ApiServiceModule module, Provider<Context> contextProvider,
      Provider<SessionManager> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CustomersClubService get() {
    // The context provider is called before the session provider, because Java evaluates arguments
    // left to right. Both are fetched anew on each get().
    return proxyProvideService(module, contextProvider.get(), configProvider.get());
  }

  public static CustomersClubServiceFactory create(ApiServiceModule module, Provider<Context> contextProvider,
      Provider<SessionManager> configProvider) {
    return new CustomersClubServiceFactory(module, contextProvider, configProvider);
  }

  public static CustomersClubService proxyProvideService(ApiServiceModule instance, Context context,
      SessionManager config) {
    return Preconditions.checkNotNull(instance.provideCustomersClubService(context, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}

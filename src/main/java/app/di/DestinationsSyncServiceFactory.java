/*
 * Dagger factory for DestinationsSyncService, which, unlike the Retrofit-based factories, is built
 * from a Context and a SessionManager. get() resolves both from their providers, Context first,
 * and passes them to ApiServiceModule through the static provideDestinationsSyncService. Nothing
 * is stored beyond the module and the two providers.
 */
package app.di;

import android.content.Context;

import app.network.api.DestinationsSyncService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import session.SessionManager;

public final class DestinationsSyncServiceFactory implements Factory<DestinationsSyncService> {
  private final ApiServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> dependencyProvider;

  public DestinationsSyncServiceFactory(ApiServiceModule module, Provider<Context> contextProvider,
      Provider<SessionManager> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DestinationsSyncService get() {
    return provideDestinationsSyncService(module, contextProvider.get(), dependencyProvider.get());
  }

  public static DestinationsSyncServiceFactory create(ApiServiceModule module,
      Provider<Context> contextProvider, Provider<SessionManager> dependencyProvider) {
    return new DestinationsSyncServiceFactory(module, contextProvider, dependencyProvider);
  }

  public static DestinationsSyncService provideDestinationsSyncService(ApiServiceModule instance,
      Context context, SessionManager dependency) {
    // The module must return a non-null service; a null raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideDestinationsSyncService(context, dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}

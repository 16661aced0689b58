/*
 * Feeds the Retrofit from instanceProvider into ApiServiceModule.provideNotificationApi to produce
 * a NotificationApi. The static proxyProvideService holds the module call and the null check,
 * while get() adds only the provider lookup. create() mirrors the constructor.
 */
package app.di;

import app.network.api.NotificationApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds NotificationApi from a Retrofit resolved on each get(). This class keeps no
 * instance, so every call reaches the module.
 */
public final class NotificationApiFactory implements Factory<NotificationApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> instanceProvider;

  public NotificationApiFactory(ApiServiceModule module, Provider<Retrofit> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public NotificationApi get() {
    return proxyProvideService(module, instanceProvider.get());
  }

  public static NotificationApiFactory create(ApiServiceModule module,
      Provider<Retrofit> instanceProvider) {
    return new NotificationApiFactory(module, instanceProvider);
  }

  public static NotificationApi proxyProvideService(ApiServiceModule instance, Retrofit serviceRequest) {
    // If provideNotificationApi yields null, Preconditions throws NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideNotificationApi(serviceRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.di;

import app.network.api.FlightService;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds FlightService from a Retrofit. It is resolved on each get() and passed straight to
 * the module, and no instance is kept.
 */
public final class FlightServiceFactory implements Factory<FlightService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> instanceProvider;

  public FlightServiceFactory(ApiServiceModule module, Provider<Retrofit> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public FlightService get() {
    return proxyProvideService(module, instanceProvider.get());
  }

  public static FlightServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> instanceProvider) {
    return new FlightServiceFactory(module, instanceProvider);
  }

  /**
   * A null from provideFlightService raises NullPointerException with the message below.
   */
  public static FlightService proxyProvideService(ApiServiceModule instance, Retrofit serviceRequest) {
    return Preconditions.checkNotNull(instance.provideFlightService(serviceRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}

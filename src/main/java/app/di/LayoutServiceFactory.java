package app.di;

import app.network.api.LayoutService;
import javax.inject.Provider;
import http.ServiceRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds LayoutService from a ServiceRequest resolved on every get(). This class holds no instance
 * between calls.
 */
public final class LayoutServiceFactory implements Factory<LayoutService> {
  private final ServiceModule module;

  private final Provider<ServiceRequest> instanceProvider;

  public LayoutServiceFactory(ServiceModule module, Provider<ServiceRequest> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public LayoutService get() {
    return proxyProvideService(module, instanceProvider.get());
  }

  public static LayoutServiceFactory create(ServiceModule module,
      Provider<ServiceRequest> instanceProvider) {
    return new LayoutServiceFactory(module, instanceProvider);
  }

  /**
   * A null from provideLayoutService raises NullPointerException instead of being returned.
   */
  public static LayoutService proxyProvideService(ServiceModule instance, ServiceRequest serviceRequest) {
    return Preconditions.checkNotNull(instance.provideLayoutService(serviceRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}

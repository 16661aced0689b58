package app.di;

import co.dalvevel.izmb.model.BasicResponse;
import data.DownloadedFile;
import javax.inject.Provider;
import http.ServiceCall;
import http.ServiceRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ServiceCall typed DownloadedFile to BasicResponse, built from a ServiceRequest that
 * is resolved on every get(). Nothing is cached here.
 */
public final class BasicResponseCallFactory implements Factory<ServiceCall<DownloadedFile, BasicResponse>> {
  private final ServiceModule module;

  private final Provider<ServiceRequest> instanceProvider;

  public BasicResponseCallFactory(ServiceModule module, Provider<ServiceRequest> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public ServiceCall<DownloadedFile, BasicResponse> get() {
    return proxyProvideService(module, instanceProvider.get());
  }

  public static BasicResponseCallFactory create(ServiceModule module,
      Provider<ServiceRequest> instanceProvider) {
    return new BasicResponseCallFactory(module, instanceProvider);
  }

  /**
   * Despite its name, this calls provideBasicResponseCall. A null result throws
   * NullPointerException rather than reaching callers.
   */
  public static ServiceCall<DownloadedFile, BasicResponse> proxyProvideService(
      ServiceModule instance, ServiceRequest serviceRequest) {
    return Preconditions.checkNotNull(instance.provideBasicResponseCall(serviceRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}

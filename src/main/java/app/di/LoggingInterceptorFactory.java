/*
 * Supplies an HttpLoggingInterceptor from ApiServiceModule.provideHttpLoggingInterceptor. Unlike
 * the other factories here, it needs no provider, only the module. get() delegates to the static
 * proxy, which rejects a null result with NullPointerException.
 */
package app.di;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiServiceModule module;

  public LoggingInterceptorFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return proxyProvideService(module);
  }

  public static LoggingInterceptorFactory create(ApiServiceModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideService(ApiServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

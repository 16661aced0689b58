/*
 * Wires a Retrofit into ApiServiceModule.provideBasicResponseCall to obtain the converter for the
 * injection graph. get() resolves the Retrofit from instanceProvider and delegates to the static
 * proxyProvideService, which also serves callers that already hold a Retrofit.
 */
package app.di;

import co.dalvevel.izmb.model.BasicResponse;
import okhttp3.ResponseBody;
import javax.inject.Provider;
import retrofit2.Converter;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Converter typed ResponseBody to BasicResponse, built from a Retrofit that
 * is resolved on every get(). Nothing is cached here.
 */
public final class BasicResponseCallFactory implements Factory<Converter<ResponseBody, BasicResponse>> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> instanceProvider;

  public BasicResponseCallFactory(ApiServiceModule module, Provider<Retrofit> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public Converter<ResponseBody, BasicResponse> get() {
    return proxyProvideService(module, instanceProvider.get());
  }

  public static BasicResponseCallFactory create(ApiServiceModule module,
      Provider<Retrofit> instanceProvider) {
    return new BasicResponseCallFactory(module, instanceProvider);
  }

  public static Converter<ResponseBody, BasicResponse> proxyProvideService(
      ApiServiceModule instance, Retrofit serviceRequest) {
    // The module's converter is checked for null. A null throws NullPointerException with this
    // message rather than being handed to the caller.
    return Preconditions.checkNotNull(instance.provideBasicResponseCall(serviceRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a Retrofit client for the given base URL on top of an OkHttp client that goes direct to
 * the network, runs every request through a ClientKeyInterceptor built from the client key and app
 * id, and allows two minutes for each of read, connect, write and the whole call. Gson converts
 * request and response bodies. Each call to buildClient creates a new OkHttp client and a new
 * Retrofit instance, so a caller that wants one connection pool must keep and reuse the returned
 * object.
 */
package app.liveness;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Interceptor;

public final class ApiClientFactory {
    public static final ApiClientFactory instance = new ApiClientFactory();

    public final Retrofit buildClient(String baseUrl, String clientKey, String appId) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(clientKey, "clientKey");
        Intrinsics.checkNotNullParameter(appId, "appId");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Proxy.NO_PROXY makes connections go straight to the host even when the device has a
        // proxy configured.
        builder.proxy(Proxy.NO_PROXY);
        for (Interceptor interceptor : CollectionsKt.listOf(new ClientKeyInterceptor(clientKey, appId))) {
            builder.addInterceptor(interceptor);
        }
        builder.readTimeout(2L, TimeUnit.MINUTES);
        builder.connectTimeout(2L, TimeUnit.MINUTES);
        builder.callTimeout(2L, TimeUnit.MINUTES);
        builder.writeTimeout(2L, TimeUnit.MINUTES);
        OkHttpClient httpClient = builder.build();
        Intrinsics.checkNotNullExpressionValue(httpClient, "Builder().apply {\n      \u2026INUTES)\n        }.build()");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(httpClient);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder().apply {\n      \u2026eate())\n        }.build()");
        return retrofit;
    }
}

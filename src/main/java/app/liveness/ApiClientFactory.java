package app.liveness;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApiClientFactory {
    public static final ApiClientFactory instance = new ApiClientFactory();

    /**
     * Every request goes through ClientKeyInterceptor with the client key and app id.
     * Proxy.NO_PROXY makes connections ignore any system proxy.
     */
    public final u8.G_2 buildClient(String baseUrl, String clientKey, String appId) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(clientKey, "clientKey");
        Intrinsics.checkNotNullParameter(appId, "appId");
        R7.C_2.b_2 builder = new R7.C_2.b_2();
        builder.g(Proxy.NO_PROXY);
        for (R7.z_2 interceptor : CollectionsKt.listOf(new ClientKeyInterceptor(clientKey, appId))) {
            builder.a(interceptor);
        }
        // All four limits set on the builder are two minutes each.
        builder.h(2L, TimeUnit.MINUTES);
        builder.e(2L, TimeUnit.MINUTES);
        builder.c(2L, TimeUnit.MINUTES);
        builder.k(2L, TimeUnit.MINUTES);
        R7.C_2 httpClient = builder.b();
        Intrinsics.checkNotNullExpressionValue(httpClient, "Builder().apply {\n      \u2026INUTES)\n        }.build()");
        u8.G_2.b_2 serviceBuilder = new u8.G_2.b_2();
        serviceBuilder.c(baseUrl);
        serviceBuilder.f(httpClient);
        serviceBuilder.a(v8.a_2.f());
        u8.G_2 service = serviceBuilder.d();
        Intrinsics.checkNotNullExpressionValue(service, "Builder().apply {\n      \u2026eate())\n        }.build()");
        return service;
    }
}

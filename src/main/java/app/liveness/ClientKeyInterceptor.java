/*
 * OkHttp interceptor that adds the clientKey and appId headers given at construction to every
 * outgoing request, then passes the rebuilt request on down the chain.
 */
package app.liveness;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ClientKeyInterceptor implements Interceptor {

    public final String clientKey;

    public final String appId;

    public ClientKeyInterceptor(String clientKey, String appId) {
        this.clientKey = clientKey;
        this.appId = appId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends, so a request that already carries one of these names ends up with two
        // values for it.
        builder.addHeader("clientKey", this.clientKey);
        builder.addHeader("appId", this.appId);
        return chain.proceed(builder.build());
    }
}

package app.liveness;

/**
 * Adds clientKey and appId to each request before passing it down the chain. The response is
 * returned unchanged.
 */
public final class ClientKeyInterceptor implements R7.z_2 {

    public final String clientKey;

    public final String appId;

    public ClientKeyInterceptor(String clientKey, String appId) {
        this.clientKey = clientKey;
        this.appId = appId;
    }

    @Override
    public R7.H_2 a(R7.z_2.a_2 chain) {

        R7.F_2.a_2 builder = chain.l().g();
        builder.a("clientKey", this.clientKey);
        builder.a("appId", this.appId);
        R7.H_2 originalResponse = chain.e(builder.b());
        return originalResponse;
    }
}

package factory;

import android.content.Context;

import co.dalvevel.sdk.shenas.ShenasSdkClient;

/**
 * Builds the KYC SDK client for a base URL and client key, in the context given here.
 */
public class ShenasSdkClientFactory {

    private final Context context;

    public ShenasSdkClientFactory(Context context) {
        this.context = context;
    }

    public ShenasSdkClient createClient(String baseUrl, String clientKey) {
        return ShenasSdkClient.Companion.getClient(context, baseUrl, clientKey);
    }
}

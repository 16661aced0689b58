package factory;

import android.content.Context;

import javax.inject.Inject;

import co.dalvevel.sdk.shenas.ShenasSdkClient;

/**
 * Creates the KYC SDK client for a base URL and an app key.
 */
public class ShenasSdkClientFactory {
    private final Context context;

    @Inject
    public ShenasSdkClientFactory(Context context) {
        this.context = context;
    }

    public ShenasSdkClient createClient(String baseUrl, String clientKey) {
        return ShenasSdkClient.Companion.getClient(context, baseUrl, clientKey);
    }
}

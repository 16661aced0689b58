package security;

import app.di.ApiServiceModule;

import okhttp3.OkHttpClient;

/**
 * The HTTP security settings the app's API clients use, for clients built outside the API module
 * (image loading): the same certificate pins.
 */
public final class HttpClientSecurity {
    private HttpClientSecurity() {
    }

    public static void apply(OkHttpClient.Builder builder) {
        builder.certificatePinner(new ApiServiceModule().provideCertificatePinner());
    }
}

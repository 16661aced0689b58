/*
 * Configures Glide for the app: image loads for GlideUrl models go through an OkHttp client
 * prepared by HttpClientSecurity, and Glide logs only at error level.
 */
package co.dalvevel.izmb.di;

import okhttp3.OkHttpClient;

import android.content.Context;
import android.util.Log;

import security.HttpClientSecurity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;

public class GlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Runs before build, so whatever it sets on the builder ends up in the client Glide uses.
        HttpClientSecurity.apply(okHttpClientBuilder);

        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        // replace removes Glide's default loader for this model and data pair, so URL fetches go
        // through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(Log.ERROR);
    }

    /**
     * Returning false stops Glide from scanning the manifest for older module declarations.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

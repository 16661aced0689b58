/*
 * Client that sends telemetry records to Google Play services. A static Api, built from a client
 * key and a TelemetryClientBuilder, tells the GoogleApi base how to create the connected
 * TelemetryServiceClient. log wraps one record in a TelemetryRequestExecutor and submits it as a
 * write call that declares the client telemetry feature.
 */
package telemetry.client;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import ipc.TelemetryFeatures;

import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
   private static final Api<TelemetryLoggingOptions> API;
   private static final Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> CLIENT_BUILDER;
   private static final Api.ClientKey<TelemetryServiceClient> CLIENT_KEY;
   /**
    * Read by TelemetryRequestExecutor before each send.
    */
   public static final int DEFAULT_FLAGS = 0;

   public TelemetryClient(Context context, TelemetryLoggingOptions options) {
      super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
   }

   @Override
   public final Task<Void> log(TelemetryData request) {
      TaskApiCall.Builder builder = TaskApiCall.builder();
      builder.setFeatures(TelemetryFeatures.clientTelemetry);
      builder.setAutoResolveMissingFeatures(false);
      builder.run(new TelemetryRequestExecutor(request));
      // The returned task completes once the executor has run against the connected client.
      return doWrite(builder.build());
   }

   static {
      // Created once when the class loads; the constructor passes API to its base, so the key and
      // builder must be ready before any client exists.
      CLIENT_KEY = new Api.ClientKey<>();
      CLIENT_BUILDER = new TelemetryClientBuilder();
      API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
   }
}

package telemetry.client;

import android.content.Context;
import android.os.Looper;

import api.Api;

import common.ClientSettings;
import common.TelemetryOptions;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

/**
 * Creates the service client. options must be TelemetryOptions, or the cast throws
 * ClassCastException.
 */
final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      TelemetryOptions telemetryOptions = (TelemetryOptions)options;
      return new TelemetryServiceClient(context, looper, clientSettings, telemetryOptions, callbacks, listener);
   }
}

/*
 * Factory the telemetry Api uses to build its connection client: the GoogleApi machinery passes in
 * context, looper, settings, options and callbacks, and gets back a TelemetryServiceClient that
 * carries the telemetry options.
 */
package telemetry.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Creates the service client. options must be TelemetryLoggingOptions, or the cast throws
 * ClassCastException.
 */
final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      TelemetryLoggingOptions telemetryOptions = (TelemetryLoggingOptions)options;
      // The callbacks and listener go straight through to the GmsClient base, which reports
      // connection and failure events to them.
      return new TelemetryServiceClient(context, looper, clientSettings, telemetryOptions, callbacks, listener);
   }
}

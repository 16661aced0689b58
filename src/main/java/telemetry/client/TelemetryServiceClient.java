/*
 * Connection client for the Play services telemetry service. The GmsClient base binds using the
 * start action and service descriptor given here, checks the minimum service version and the
 * features the client requires, and sends the options bundle as extra connection arguments. Once
 * bound, createServiceInterface turns the binder into the TelemetryService through which
 * TelemetryRequestExecutor sends records.
 */
package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.Feature;

import ipc.TelemetryFeatures;

public final class TelemetryServiceClient extends GmsClient {
   private final TelemetryLoggingOptions options;

   public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
      super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
      this.options = options;
   }

   @Override
   protected final Bundle getExtraArgs() {
      return this.options.zaa();
   }

   @Override
   protected final String getServiceDescriptor() {
      // Must match the descriptor passed to queryLocalInterface below, or a binder in the same
      // process would never be recognized.
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }

   @Override
   protected final String getStartServiceAction() {
      return "com.google.android.gms.common.telemetry.service.START";
   }

   @Override
   public final int getMinApkVersion() {
      return 203400000;
   }

   @Override
   public final Feature[] getRequiredFeatures() {
      return TelemetryFeatures.allFeatures;
   }

   @Override
   protected final boolean requiresGooglePlayServices() {
      return true;
   }

   @Override
   protected final IInterface createServiceInterface(IBinder binder) {
      // A null binder yields null rather than a wrapper around nothing.
      TelemetryService telemetryService;
      if (binder == null) {
         telemetryService = null;
      } else {
         // Use the in-process implementation when available, otherwise wrap the remote binder
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
         boolean isLocal;
         if (localInterface instanceof TelemetryService) {
            isLocal = true;
         } else {
            isLocal = false;
         }

         // A local interface of any other type also takes the wrapping branch.
         if (isLocal) {
            telemetryService = (TelemetryService)localInterface;
         } else {
            telemetryService = new TelemetryService(binder);
         }
      }

      return telemetryService;
   }
}

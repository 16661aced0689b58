/*
 * Remote call that performs one telemetry send over a connected client: it casts the client and
 * the completion source, hands the stored record to the service and completes the task with a null
 * result.
 */
package telemetry.client;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryRequestExecutor implements RemoteCall {
   public final TelemetryData request;

   public TelemetryRequestExecutor(TelemetryData request) {
      this.request = request;
   }

   @Override
   public final void accept(Object client, Object completer) {
      TelemetryData request = this.request;
      BaseGmsClient client2 = (TelemetryServiceClient)client;
      TaskCompletionSource completer2 = (TaskCompletionSource)completer;
      int flags = TelemetryClient.DEFAULT_FLAGS;
      ((TelemetryService)client2.getService()).sendRequest(request);
      // The task completes only after sendRequest returns; an exception from sendRequest escapes
      // before setResult runs.
      completer2.setResult(null);
   }
}

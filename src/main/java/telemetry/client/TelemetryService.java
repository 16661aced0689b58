/*
 * Client side of a binder interface: sendRequest packs the telemetry data into a parcel and sends
 * it to the remote service without waiting for a reply.
 */
package telemetry.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * Proxy of the remote IClientTelemetryService: each request is sent one way over the binder.
 */
public class TelemetryService implements IInterface {
   /**
    * Written first in every parcel, because the receiving side checks it against its own interface
    * descriptor.
    */
   private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

   private final IBinder remote;

   public TelemetryService(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return remote;
   }

   public void sendRequest(TelemetryData request) throws RemoteException {
      Parcel data = Parcel.obtain();
      try {
         data.writeInterfaceToken(DESCRIPTOR);
         // The 1 marks that a non-null parcelable follows, as AIDL stubs expect before
         // writeToParcel.
         data.writeInt(1);
         request.writeToParcel(data, 0);
         // Uses transaction code 1 with FLAG_ONEWAY, so the call returns at once and needs no
         // reply parcel.
         remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
      } finally {
         // Recycled in finally, so the pooled parcel is returned even when transact throws.
         data.recycle();
      }
   }
}

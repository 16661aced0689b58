/*
 * Binder interface for requesting an install-referrer Bundle from a remote service.
 * Stub.asInterface turns an IBinder into this interface, and Proxy sends each request through that
 * binder and reads a Bundle back. The same descriptor string is used by the stub, the local lookup
 * and the proxy, and all three must match.
 */
package app.referrer;

import com.google.android.a.b;
import com.google.android.a.c;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends b implements InstallReferrerService {

        public Stub() {
            super("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        }

        /**
         * A null binder gives null; a binder whose local interface already implements this type is
         * returned as it is, so in-process calls skip parceling; any other binder is wrapped in a
         * Proxy.
         */
        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (queryLocalInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy extends com.google.android.a.a implements InstallReferrerService {
            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = a();
                c.a(data, bundle);
                Parcel reply = a(data);
                Bundle result = c.a(reply, Bundle.CREATOR);
                // The reply is recycled only after the Bundle has been read from it.
                reply.recycle();
                return result;
            }
        }
    }
}

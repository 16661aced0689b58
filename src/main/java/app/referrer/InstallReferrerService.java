package app.referrer;

import ipc.BinderStub;
import U2.c_2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends b_2 implements InstallReferrerService {

        /**
         * A null binder gives null rather than a proxy.
         */
        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The descriptor must match the remote service's exactly, or no local object is found.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // In the same process, the local object is returned directly without a proxy.
            if (queryLocalInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy extends U2.a_2 implements InstallReferrerService {
            Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                // The request parcel carries the bundle argument.
                Parcel data = F0();
                c_2.b(data, bundle);
                Parcel reply = G0(data);
                Bundle result = c_2.a(reply, Bundle.CREATOR);
                // The result is read before recycling, since a recycled Parcel may be reused.
                reply.recycle();
                return result;
            }
        }
    }
}

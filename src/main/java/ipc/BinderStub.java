/*
 * Receiving side of a Binder interface. The constructor registers this object under the
 * descriptor, so an in-process queryLocalInterface returns it directly. onTransact checks the
 * interface token on user-range codes, then passes every call the framework does not consume to
 * handleTransaction, which subclasses override.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    protected BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Throwing null raises a NullPointerException, so any subclass that receives transactions
        // must override this.
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        // codes above the user range go to the framework first
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags))
                return true;
        } else {
            // Throws SecurityException when the caller's interface token does not match this
            // descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return handleTransaction(code, data, reply, flags);
    }
}

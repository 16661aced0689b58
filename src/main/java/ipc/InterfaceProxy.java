/*
 * Calling side of a Binder interface. Subclasses take a Parcel from newParcel, which already
 * carries the descriptor token that the receiver checks, write their arguments, then pass it to
 * transactAndRead for a waiting call or transactOneway for a non-waiting one. Both methods recycle
 * the data Parcel, so it must not be used afterwards.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected InterfaceProxy(IBinder binder, String descriptor) {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    protected final void transactAndRead(int code, Parcel data) throws RemoteException {

        Parcel parcel = Parcel.obtain();
        try {
            this.remote.transact(code, data, parcel, 0);
            // Rethrows an exception the remote side wrote into the reply. The reply is recycled
            // right after, so no return values are read here.
            parcel.readException();
        } finally {
            data.recycle();
            parcel.recycle();
        }
    }

    // one-way call using the given transaction code
    protected final void transactOneway(int code, Parcel data) {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply Parcel is passed and the call does not
            // wait.
            this.remote.transact(code, data, null, 1);
        } catch (Throwable thrown) {
            // Lets the RemoteException declared by transact escape without a throws clause on this
            // method.
            throw sneakyThrow(thrown);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

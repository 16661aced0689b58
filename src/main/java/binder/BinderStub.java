/*
 * A local binder base class that registers itself under a descriptor and routes incoming
 * transactions. Codes in the framework range go to Binder's default handling. User codes are
 * checked against the descriptor and then handed to handleTransaction.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean success;
        // Codes above LAST_CALL_TRANSACTION are reserved for the framework, so Binder answers them
        // itself.
        if (code > LAST_CALL_TRANSACTION) {
            success = super.onTransact(code, data, reply, flags);
        } else {
            // Reads the descriptor token the caller wrote first and rejects a mismatch, leaving
            // data positioned at the arguments.
            data.enforceInterface(getInterfaceDescriptor());
            success = false;
        }

        // handleTransaction runs only when the framework did not already handle the code.
        return success || handleTransaction(code, data, reply, flags);
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}

/*
 * Wraps a remote binder and its interface descriptor so the remote end can be handled as an
 * IInterface.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

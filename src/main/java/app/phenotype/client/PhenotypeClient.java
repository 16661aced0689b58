/*
 * A GmsClient subclass that names the service to bind: the descriptor and start action strings
 * identify the phenotype service. createServiceInterface then turns the connected binder into a
 * zzb, either the in-process object or a PhenotypeServiceProxy.
 */
package app.phenotype.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.phenotype.zzb;

public final class PhenotypeClient extends GmsClient {
    public PhenotypeClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectedCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, 51, clientSettings, connectedCallbacks, failedListener);
    }

    @Override
    protected final java.lang.String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    protected final java.lang.String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 11925000;
    }

    // Uses the local implementation when the binder lives in this process, otherwise a proxy.
    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // This lookup string matches getServiceDescriptor and the proxy's descriptor, so all three
        // must change together or the in-process object won't be found.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        if (queryLocalInterface instanceof zzb) {
            return (zzb) queryLocalInterface;
        }
        // Any other case, including a local interface of a different type, falls back to a proxy
        // around the same binder.
        return new PhenotypeServiceProxy(binder);
    }
}

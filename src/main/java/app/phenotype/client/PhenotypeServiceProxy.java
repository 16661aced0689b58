/*
 * Wraps a binder as a zzb, giving BinderProxy the same descriptor string that PhenotypeClient
 * uses.
 */
package app.phenotype.client;

import android.os.IBinder;

import com.google.android.gms.internal.phenotype.zzb;

public final class PhenotypeServiceProxy extends BinderProxy implements zzb {
    PhenotypeServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }

}

package app.phenotype.client;

import android.os.IBinder;

public final class PhenotypeServiceProxy extends BinderProxy implements PhenotypeService {
    PhenotypeServiceProxy(IBinder binder) {
        // This descriptor must match the one PhenotypeClient uses in getServiceDescriptor and
        // queryLocalInterface.
        super(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }

}

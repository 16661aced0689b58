/*
 * Dagger factory that supplies ApiServiceModule's CertificatePinner and needs no other dependency.
 * get() delegates to the static proxy, which turns a null result into an error.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.CertificatePinner;

public final class CertificatePinnerFactory implements Factory<CertificatePinner> {
    private final ApiServiceModule module;

    public CertificatePinnerFactory(ApiServiceModule module) {
        this.module = module;
    }

    @Override
    public CertificatePinner get() {
        // Nothing is cached here, so every get() builds a fresh pinner through the module.
        return proxyProvideCertificatePinner(module);
    }

    public static CertificatePinnerFactory create(ApiServiceModule module) {
        return new CertificatePinnerFactory(module);
    }

    /**
     * Preconditions.checkNotNull receives the null-result message, so provideCertificatePinner must never return
     * null.
     */
    public static CertificatePinner proxyProvideCertificatePinner(ApiServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideCertificatePinner(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

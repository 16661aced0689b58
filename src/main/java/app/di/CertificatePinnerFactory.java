package app.di;

public final class CertificatePinnerFactory implements Y6.c_2<R7.h_2> {
    private final ApiServiceModule module;

    public CertificatePinnerFactory(ApiServiceModule module) {
        this.module = module;
    }

    @Override
    public R7.h_2 get() {
        return proxyProvideCertificatePinner(module);
    }

    public static CertificatePinnerFactory create(ApiServiceModule module) {
        return new CertificatePinnerFactory(module);
    }

    /**
     * Y6.f_2.c receives the null-result message, so provideCertificatePinner must never return
     * null.
     */
    public static R7.h_2 proxyProvideCertificatePinner(ApiServiceModule instance) {
        return Y6.f_2.c(instance.provideCertificatePinner(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

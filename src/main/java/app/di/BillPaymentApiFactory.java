package app.di;

import app.network.api.BillPaymentApi;

public final class BillPaymentApiFactory implements Y6.c_2<BillPaymentApi> {
    private final ApiServiceModule module;

    private final u7.a_2<u8.G_2> provider;

    public BillPaymentApiFactory(ApiServiceModule module,
                                 u7.a_2<u8.G_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each get() reads the provider again instead of caching. Whether the u8.G_2 is shared depends
     * on the provider's scope.
     */
    @Override
    public BillPaymentApi get() {
        return proxyProvideBillPaymentApi(module, provider.get());
    }

    public static BillPaymentApiFactory create(ApiServiceModule module,
                                               u7.a_2<u8.G_2> provider) {
        return new BillPaymentApiFactory(module, provider);
    }

    /**
     * The message passed to Y6.f_2.c marks a null from provideBillPaymentApi as an error instead
     * of returning it.
     */
    public static BillPaymentApi proxyProvideBillPaymentApi(ApiServiceModule instance,
                                                            u8.G_2 retrofit) {
        return Y6.f_2.c(instance.provideBillPaymentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}

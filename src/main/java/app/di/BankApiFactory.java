package app.di;

import app.network.api.BankApi;

public final class BankApiFactory implements Y6.c_2<BankApi> {
    private final ApiServiceModule module;

    private final u7.a_2<u8.G_2> provider;

    public BankApiFactory(ApiServiceModule module,
                          u7.a_2<u8.G_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each get() takes a fresh value from the provider. Whether the u8.G_2 is shared depends on
     * how that provider is scoped.
     */
    @Override
    public BankApi get() {
        return proxyProvideBankApi(module, provider.get());
    }

    public static BankApiFactory create(ApiServiceModule module,
                                        u7.a_2<u8.G_2> provider) {
        return new BankApiFactory(module, provider);
    }

    /**
     * The message passed to Y6.f_2.c marks a null from provideBankApi as an error instead of
     * returning it.
     */
    public static BankApi proxyProvideBankApi(ApiServiceModule instance,
                                              u8.G_2 retrofit) {
        return Y6.f_2.c(instance.provideBankApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}

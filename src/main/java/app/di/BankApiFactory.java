package app.di;

import app.network.api.BankApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BankApiFactory implements Factory<BankApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> provider;

    public BankApiFactory(ApiServiceModule module,
                          Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each get() takes a fresh value from the provider. Whether the Retrofit is shared depends on
     * how that provider is scoped.
     */
    @Override
    public BankApi get() {
        return proxyProvideBankApi(module, provider.get());
    }

    public static BankApiFactory create(ApiServiceModule module,
                                        Provider<Retrofit> provider) {
        return new BankApiFactory(module, provider);
    }

    /**
     * The message passed to Preconditions.checkNotNull marks a null from provideBankApi as an error instead of
     * returning it.
     */
    public static BankApi proxyProvideBankApi(ApiServiceModule instance,
                                              Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideBankApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}

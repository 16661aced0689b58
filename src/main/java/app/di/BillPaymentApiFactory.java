package app.di;

import app.network.api.BillPaymentApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BillPaymentApiFactory implements Factory<BillPaymentApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> provider;

    public BillPaymentApiFactory(ApiServiceModule module,
                                 Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each get() reads the provider again instead of caching. Whether the Retrofit is shared depends
     * on the provider's scope.
     */
    @Override
    public BillPaymentApi get() {
        return proxyProvideBillPaymentApi(module, provider.get());
    }

    public static BillPaymentApiFactory create(ApiServiceModule module,
                                               Provider<Retrofit> provider) {
        return new BillPaymentApiFactory(module, provider);
    }

    /**
     * The message passed to Preconditions.checkNotNull marks a null from provideBillPaymentApi as an error instead
     * of returning it.
     */
    public static BillPaymentApi proxyProvideBillPaymentApi(ApiServiceModule instance,
                                                            Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideBillPaymentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}

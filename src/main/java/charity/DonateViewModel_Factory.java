package charity;

import dagger.internal.Factory;

import app.repository.CardRepository;
import app.repository.CharityRepository;
import app.repository.DepositRepository;
import app.repository.SecurityViewModel;

import javax.inject.Provider;

/**
 * Builds a new DonateViewModel on every get(), asking each of the four providers again each time.
 */
public final class DonateViewModel_Factory implements Factory<DonateViewModel> {
    private final Provider<SecurityViewModel> clientProvider;

    private final Provider<DepositRepository> storeProvider;

    private final Provider<CardRepository> serviceProvider;

    private final Provider<CharityRepository> repositoryProvider;

    public DonateViewModel_Factory(Provider<SecurityViewModel> clientProvider,
                                   Provider<DepositRepository> storeProvider,
                                   Provider<CardRepository> serviceProvider,
                                   Provider<CharityRepository> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static DonateViewModel_Factory create(Provider<SecurityViewModel> clientProvider,
                                                 Provider<DepositRepository> storeProvider,
                                                 Provider<CardRepository> serviceProvider,
                                                 Provider<CharityRepository> repositoryProvider) {
        return new DonateViewModel_Factory(
                clientProvider, storeProvider, serviceProvider, repositoryProvider);
    }

    @Override
    public DonateViewModel get() {
        // Argument order must match the DonateViewModel constructor: client, store, service,
        // repository. All four types differ, so a swapped argument fails to compile.
        return new DonateViewModel(clientProvider.get(), storeProvider.get(), serviceProvider.get(), repositoryProvider.get());
    }
}

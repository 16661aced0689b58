package charity;

import Y6.c_2;

import app.repository.CardRepository;
import app.repository.CharityRepository;
import app.repository.DepositRepository;
import app.repository.SecurityViewModel;

import u7.a_2;

/**
 * Builds a new DonateViewModel on every get(), asking each of the four providers again each time.
 */
public final class DonateViewModel_Factory implements c_2<DonateViewModel> {
    private final a_2<SecurityViewModel> clientProvider;

    private final a_2<DepositRepository> storeProvider;

    private final a_2<CardRepository> serviceProvider;

    private final a_2<CharityRepository> repositoryProvider;

    public DonateViewModel_Factory(a_2<SecurityViewModel> clientProvider,
                                   a_2<DepositRepository> storeProvider,
                                   a_2<CardRepository> serviceProvider,
                                   a_2<CharityRepository> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static DonateViewModel_Factory create(a_2<SecurityViewModel> clientProvider,
                                                 a_2<DepositRepository> storeProvider,
                                                 a_2<CardRepository> serviceProvider,
                                                 a_2<CharityRepository> repositoryProvider) {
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

/*
 * Builds DonateViewModel instances from four javax.inject Providers, one per constructor
 * dependency. The providers are captured once and queried on every get(), so each call creates a
 * fresh DonateViewModel. Whether its dependencies are new or shared depends on what the providers
 * hand out at that moment.
 */
package charity;

import dagger.internal.Factory;

import app.repository.CardRepository;
import app.repository.CharityRepository;
import app.repository.DepositRepository;
import app.repository.SecurityViewModel;

import javax.inject.Provider;

public final class DonateViewModel_Factory implements Factory<DonateViewModel> {
    private final Provider<SecurityViewModel> customerRepositoryProvider;

    private final Provider<DepositRepository> depositRepositoryProvider;

    private final Provider<CardRepository> cardRepositoryProvider;

    private final Provider<CharityRepository> repositoryProvider;

    /**
     * Only stores the providers and resolves nothing, so a missing binding shows up at get(), not
     * here.
     */
    public DonateViewModel_Factory(Provider<SecurityViewModel> customerRepositoryProvider,
                                   Provider<DepositRepository> depositRepositoryProvider,
                                   Provider<CardRepository> cardRepositoryProvider,
                                   Provider<CharityRepository> repositoryProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.depositRepositoryProvider = depositRepositoryProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static DonateViewModel_Factory create(Provider<SecurityViewModel> customerRepositoryProvider,
                                                 Provider<DepositRepository> depositRepositoryProvider,
                                                 Provider<CardRepository> cardRepositoryProvider,
                                                 Provider<CharityRepository> repositoryProvider) {
        return new DonateViewModel_Factory(
                customerRepositoryProvider, depositRepositoryProvider, cardRepositoryProvider, repositoryProvider);
    }

    @Override
    public DonateViewModel get() {
        // Argument order must match the DonateViewModel constructor: customerRepository,
        // depositRepository, cardRepository, repository. All four types differ, so a swapped
        // argument fails to compile.
        return new DonateViewModel(customerRepositoryProvider.get(), depositRepositoryProvider.get(), cardRepositoryProvider.get(), repositoryProvider.get());
    }
}

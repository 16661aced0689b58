/*
 * Dagger factory that assembles a DepositsViewModel from eight providers, one per dependency. Each
 * get call asks every provider for an instance and passes them by position to the view model
 * constructor. Whether two view models share a repository therefore depends on how each provider
 * is scoped, not on this class. The static create method only calls the constructor with the same
 * argument order.
 */
package app.deposits;

import dagger.internal.Factory;

import app.helpers.PreferenceStore;

import app.repository.BankStore;
import app.repository.CardRepository;
import app.repository.ClubRepository;
import app.repository.DepositPriorityManager;
import app.repository.DepositRepository;
import app.repository.SecurityViewModel;
import app.repository.TransferService;

import javax.inject.Provider;

public final class DepositsViewModelFactory implements Factory<DepositsViewModel> {
    /**
     * Providers are ordered bank, security, deposit, card, club, preference, transfer, priority
     * here and in both signatures. This differs from the field order inside DepositsViewModel, so
     * match by constructor position.
     */
    private final Provider<BankStore> bankRepositoryProvider;
    private final Provider<SecurityViewModel> securityRepositoryProvider;
    private final Provider<DepositRepository> depositRepositoryProvider;
    private final Provider<CardRepository> cardRepositoryProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;
    private final Provider<PreferenceStore> preferenceStorageProvider;
    private final Provider<TransferService> transferRepositoryProvider;
    private final Provider<DepositPriorityManager> depositPriorityManagerProvider;

    public DepositsViewModelFactory(Provider<BankStore> bankRepositoryProvider, Provider<SecurityViewModel> securityRepositoryProvider,
                                    Provider<DepositRepository> depositRepositoryProvider,
                                    Provider<CardRepository> cardRepositoryProvider,
                                    Provider<ClubRepository> clubRepositoryProvider,
                                    Provider<PreferenceStore> preferenceStorageProvider,
                                    Provider<TransferService> transferRepositoryProvider,
                                    Provider<DepositPriorityManager> depositPriorityManagerProvider) {
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.securityRepositoryProvider = securityRepositoryProvider;
        this.depositRepositoryProvider = depositRepositoryProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.preferenceStorageProvider = preferenceStorageProvider;
        this.transferRepositoryProvider = transferRepositoryProvider;
        this.depositPriorityManagerProvider = depositPriorityManagerProvider;
    }

    @Override
    public DepositsViewModel get() {
        // All eight dependency types differ from each other, so an argument in the wrong position
        // fails to compile rather than passing the wrong repository.
        return new DepositsViewModel(bankRepositoryProvider.get(), securityRepositoryProvider.get(), depositRepositoryProvider.get(), cardRepositoryProvider.get(), clubRepositoryProvider.get(), preferenceStorageProvider.get(), transferRepositoryProvider.get(), depositPriorityManagerProvider.get());
    }

    public static DepositsViewModelFactory create(Provider<BankStore> bankRepositoryProvider, Provider<SecurityViewModel> securityRepositoryProvider,
                                                  Provider<DepositRepository> depositRepositoryProvider,
                                                  Provider<CardRepository> cardRepositoryProvider,
                                                  Provider<ClubRepository> clubRepositoryProvider,
                                                  Provider<PreferenceStore> preferenceStorageProvider,
                                                  Provider<TransferService> transferRepositoryProvider,
                                                  Provider<DepositPriorityManager> depositPriorityManagerProvider) {
        // Providers are only stored here and not called, so no dependency is created until get
        // runs.
        return new DepositsViewModelFactory(bankRepositoryProvider, securityRepositoryProvider, depositRepositoryProvider, cardRepositoryProvider, clubRepositoryProvider, preferenceStorageProvider, transferRepositoryProvider, depositPriorityManagerProvider);
    }
}

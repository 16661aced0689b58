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

/**
 * Provider-based factory for DepositsViewModel. Each get() builds a new instance from the current
 * value of every provider.
 */
public final class DepositsViewModelFactory implements Factory<DepositsViewModel> {
    private final Provider<BankStore> bankProvider;
    private final Provider<SecurityViewModel> securityProvider;
    private final Provider<DepositRepository> accountProvider;
    private final Provider<CardRepository> cardProvider;
    private final Provider<ClubRepository> destinationProvider;
    private final Provider<PreferenceStore> preferenceProvider;
    private final Provider<TransferService> transferProvider;
    private final Provider<DepositPriorityManager> depositProvider;

    /**
     * The providers are only stored here; none is read until get() runs.
     */
    public DepositsViewModelFactory(Provider<BankStore> bankProvider, Provider<SecurityViewModel> securityProvider,
                                    Provider<DepositRepository> accountProvider,
                                    Provider<CardRepository> cardProvider,
                                    Provider<ClubRepository> destinationProvider,
                                    Provider<PreferenceStore> preferenceProvider,
                                    Provider<TransferService> transferProvider,
                                    Provider<DepositPriorityManager> depositProvider) {
        this.bankProvider = bankProvider;
        this.securityProvider = securityProvider;
        this.accountProvider = accountProvider;
        this.cardProvider = cardProvider;
        this.destinationProvider = destinationProvider;
        this.preferenceProvider = preferenceProvider;
        this.transferProvider = transferProvider;
        this.depositProvider = depositProvider;
    }

    /**
     * Arguments follow the constructor order: bank, security, account, card, destination,
     * preference, transfer, deposit. Each type is distinct, so swapping two of them fails to
     * compile.
     */
    @Override
    public DepositsViewModel get() {
        return new DepositsViewModel(bankProvider.get(), securityProvider.get(), accountProvider.get(), cardProvider.get(), destinationProvider.get(), preferenceProvider.get(), transferProvider.get(), depositProvider.get());
    }

    /**
     * Static creator with the same effect as the constructor; it calls none of the providers.
     */
    public static DepositsViewModelFactory create(Provider<BankStore> bankProvider, Provider<SecurityViewModel> securityProvider,
                                                  Provider<DepositRepository> accountProvider,
                                                  Provider<CardRepository> cardProvider,
                                                  Provider<ClubRepository> destinationProvider,
                                                  Provider<PreferenceStore> preferenceProvider,
                                                  Provider<TransferService> transferProvider,
                                                  Provider<DepositPriorityManager> depositProvider) {
        return new DepositsViewModelFactory(bankProvider, securityProvider, accountProvider, cardProvider, destinationProvider, preferenceProvider, transferProvider, depositProvider);
    }
}

package app.deposits;

import Y6.c_2;

import app.helpers.PreferenceStore;

import app.repository.BankStore;
import app.repository.CardRepository;
import app.repository.ClubRepository;
import app.repository.DepositPriorityManager;
import app.repository.DepositRepository;
import app.repository.SecurityViewModel;
import app.repository.TransferService;

import u7.a_2;

/**
 * Provider-based factory for DepositsViewModel. Each get() builds a new instance from the current
 * value of every provider.
 */
public final class DepositsViewModelFactory implements c_2<DepositsViewModel> {
    private final a_2<BankStore> bankProvider;
    private final a_2<SecurityViewModel> securityProvider;
    private final a_2<DepositRepository> accountProvider;
    private final a_2<CardRepository> cardProvider;
    private final a_2<ClubRepository> destinationProvider;
    private final a_2<PreferenceStore> preferenceProvider;
    private final a_2<TransferService> transferProvider;
    private final a_2<DepositPriorityManager> depositProvider;

    /**
     * The providers are only stored here; none is read until get() runs.
     */
    public DepositsViewModelFactory(a_2<BankStore> bankProvider, a_2<SecurityViewModel> securityProvider,
                                    a_2<DepositRepository> accountProvider,
                                    a_2<CardRepository> cardProvider,
                                    a_2<ClubRepository> destinationProvider,
                                    a_2<PreferenceStore> preferenceProvider,
                                    a_2<TransferService> transferProvider,
                                    a_2<DepositPriorityManager> depositProvider) {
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
    public static DepositsViewModelFactory create(a_2<BankStore> bankProvider, a_2<SecurityViewModel> securityProvider,
                                                  a_2<DepositRepository> accountProvider,
                                                  a_2<CardRepository> cardProvider,
                                                  a_2<ClubRepository> destinationProvider,
                                                  a_2<PreferenceStore> preferenceProvider,
                                                  a_2<TransferService> transferProvider,
                                                  a_2<DepositPriorityManager> depositProvider) {
        return new DepositsViewModelFactory(bankProvider, securityProvider, accountProvider, cardProvider, destinationProvider, preferenceProvider, transferProvider, depositProvider);
    }
}

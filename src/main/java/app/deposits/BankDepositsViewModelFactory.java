/*
 * Dagger factory that builds a BankDepositsViewModel from a deposit repository and a card
 * repository, asking each provider for an instance on every get call.
 */
package app.deposits;

import dagger.internal.Factory;

import co.dalvevel.izmb.ui.bank.deposits.BankDepositsViewModel;

import app.repository.CardRepository;
import app.repository.DepositRepository;

import javax.inject.Provider;

public final class BankDepositsViewModelFactory implements Factory<BankDepositsViewModel> {
    /**
     * Supplies the DepositRepository that becomes the view model's first constructor argument.
     */
    private final Provider<DepositRepository> accountProvider;
    private final Provider<CardRepository> cardProvider;

    public BankDepositsViewModelFactory(Provider<DepositRepository> accountProvider, Provider<CardRepository> cardProvider) {
        this.accountProvider = accountProvider;
        this.cardProvider = cardProvider;
    }

    @Override
    public BankDepositsViewModel get() {
        return new BankDepositsViewModel(accountProvider.get(), cardProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same order.
     */
    public static BankDepositsViewModelFactory create(Provider<DepositRepository> accountProvider, Provider<CardRepository> cardProvider) {
        return new BankDepositsViewModelFactory(accountProvider, cardProvider);
    }
}

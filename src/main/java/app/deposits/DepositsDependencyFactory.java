package app.deposits;

import Y6.c_2;

import co.dalvevel.izmb.ui.bank.deposits.BankDepositsViewModel;

import app.repository.CardRepository;
import app.repository.DepositRepository;

import u7.a_2;

/**
 * Builds a BankDepositsViewModel from the account and card providers. Every get() returns a new
 * instance and reads both providers at that moment.
 */
public final class DepositsDependencyFactory implements c_2<BankDepositsViewModel> {
    private final a_2<DepositRepository> accountProvider;
    private final a_2<CardRepository> cardProvider;

    public DepositsDependencyFactory(a_2<DepositRepository> accountProvider, a_2<CardRepository> cardProvider) {
        this.accountProvider = accountProvider;
        this.cardProvider = cardProvider;
    }

    @Override
    public BankDepositsViewModel get() {
        return new BankDepositsViewModel(accountProvider.get(), cardProvider.get());
    }

    public static DepositsDependencyFactory create(a_2<DepositRepository> accountProvider, a_2<CardRepository> cardProvider) {
        return new DepositsDependencyFactory(accountProvider, cardProvider);
    }
}

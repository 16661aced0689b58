package app.profit;

import Y6.c_2;

import app.repository.BankTransferService;

import u7.a_2;

/**
 * Builds a new DepositViewModel on every get(), asking the provider for BankTransferService each
 * time.
 */
public final class DepositViewModel_Factory implements c_2<DepositViewModel> {
    private final a_2<BankTransferService> repositoryProvider;

    public DepositViewModel_Factory(a_2<BankTransferService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DepositViewModel_Factory create(a_2<BankTransferService> repositoryProvider) {
        return new DepositViewModel_Factory(repositoryProvider);
    }

    @Override
    public DepositViewModel get() {
        return new DepositViewModel(repositoryProvider.get());
    }
}

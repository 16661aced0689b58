package app.profit;

import dagger.internal.Factory;

import app.repository.BankTransferService;

import javax.inject.Provider;

/**
 * Builds a new DepositViewModel on every get(), asking the provider for BankTransferService each
 * time.
 */
public final class DepositViewModel_Factory implements Factory<DepositViewModel> {
    private final Provider<BankTransferService> repositoryProvider;

    public DepositViewModel_Factory(Provider<BankTransferService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DepositViewModel_Factory create(Provider<BankTransferService> repositoryProvider) {
        return new DepositViewModel_Factory(repositoryProvider);
    }

    @Override
    public DepositViewModel get() {
        return new DepositViewModel(repositoryProvider.get());
    }
}

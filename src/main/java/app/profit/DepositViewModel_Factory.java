/*
 * Factory that wires a BankCalcRepository provider into DepositViewModel construction.
 */
package app.profit;

import dagger.internal.Factory;

import app.repository.BankCalcRepository;

import javax.inject.Provider;

/**
 * Builds a new DepositViewModel on every get(), asking the provider for BankCalcRepository each
 * time.
 */
public final class DepositViewModel_Factory implements Factory<DepositViewModel> {
    /**
     * Stored without being called, so the repository is resolved only inside get().
     */
    private final Provider<BankCalcRepository> repositoryProvider;

    public DepositViewModel_Factory(Provider<BankCalcRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static equivalent of the constructor, so callers can build the factory from a provider
     * without using new.
     */
    public static DepositViewModel_Factory create(Provider<BankCalcRepository> repositoryProvider) {
        return new DepositViewModel_Factory(repositoryProvider);
    }

    @Override
    public DepositViewModel get() {
        return new DepositViewModel(repositoryProvider.get());
    }
}

/*
 * Dagger factory that builds a new AutoTransferStatementsViewModel on each get call. It resolves
 * TransferService from its provider at that moment, and create is a static alias for the
 * constructor.
 */
package app.autotransfer;

import dagger.internal.Factory;

import app.repository.TransferService;

import javax.inject.Provider;

public final class AutoTransferStatementsViewModelFactory implements Factory<AutoTransferStatementsViewModel> {
    private final Provider<TransferService> repositoryProvider;

    public AutoTransferStatementsViewModelFactory(Provider<TransferService> repository) {
        this.repositoryProvider = repository;
    }

    public static AutoTransferStatementsViewModelFactory create(Provider<TransferService> repository) {
        return new AutoTransferStatementsViewModelFactory(repository);
    }

    @Override // javax.inject.Provider
    public AutoTransferStatementsViewModel get() {
        return new AutoTransferStatementsViewModel(this.repositoryProvider.get());
    }
}

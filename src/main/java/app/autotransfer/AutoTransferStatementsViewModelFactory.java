package app.autotransfer;

import Y6.Factory;

import app.repository.TransferService;

import u7.Provider;

/**
 * Creates a fresh view model on each get(), taking the repository from its provider at that
 * moment.
 */
public final class AutoTransferStatementsViewModelFactory implements Factory<AutoTransferStatementsViewModel> {
    private final Provider<TransferService> repositoryProvider;

    public AutoTransferStatementsViewModelFactory(Provider<TransferService> repository) {
        this.repositoryProvider = repository;
    }

    public static AutoTransferStatementsViewModelFactory create(Provider<TransferService> repository) {
        return new AutoTransferStatementsViewModelFactory(repository);
    }

    @Override // u7.Provider
    public AutoTransferStatementsViewModel get() {
        return new AutoTransferStatementsViewModel(this.repositoryProvider.get());
    }
}

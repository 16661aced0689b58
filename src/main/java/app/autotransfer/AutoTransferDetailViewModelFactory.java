package app.autotransfer;

import Y6.Factory;

import app.repository.TransferService;

import u7.Provider;

/**
 * Creates a new AutoTransferDetailViewModel on every get(), taking the repository from the
 * provider at that call.
 */
public final class AutoTransferDetailViewModelFactory implements Factory<AutoTransferDetailViewModel> {
    private final Provider<TransferService> repositoryProvider;

    public AutoTransferDetailViewModelFactory(Provider<TransferService> repository) {
        this.repositoryProvider = repository;
    }

    public static AutoTransferDetailViewModelFactory create(Provider<TransferService> repository) {
        return new AutoTransferDetailViewModelFactory(repository);
    }

    @Override // u7.Provider
    public AutoTransferDetailViewModel get() {
        return new AutoTransferDetailViewModel(this.repositoryProvider.get());
    }
}

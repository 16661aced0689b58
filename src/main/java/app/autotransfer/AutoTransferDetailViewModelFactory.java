/*
 * Dagger factory that builds a fresh AutoTransferDetailViewModel on every get call. It takes the
 * TransferService from its provider at that moment rather than at construction, and create is a
 * static form of the constructor.
 */
package app.autotransfer;

import dagger.internal.Factory;

import app.repository.TransferService;

import javax.inject.Provider;

public final class AutoTransferDetailViewModelFactory implements Factory<AutoTransferDetailViewModel> {
    private final Provider<TransferService> repositoryProvider;

    public AutoTransferDetailViewModelFactory(Provider<TransferService> repository) {
        this.repositoryProvider = repository;
    }

    public static AutoTransferDetailViewModelFactory create(Provider<TransferService> repository) {
        return new AutoTransferDetailViewModelFactory(repository);
    }

    @Override // javax.inject.Provider
    public AutoTransferDetailViewModel get() {
        return new AutoTransferDetailViewModel(this.repositoryProvider.get());
    }
}

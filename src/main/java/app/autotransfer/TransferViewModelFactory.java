/*
 * Dagger factory that builds a new TransferViewModel on each get call, resolving TransferService,
 * BookletRepository and BankStore from their providers each time. The constructor and create take
 * the providers in that order while the fields are declared in reverse. get passes them in the
 * order TransferViewModel's constructor expects.
 */
package app.autotransfer;

import dagger.internal.Factory;

import app.repository.BankStore;
import app.repository.BookletRepository;
import app.repository.TransferService;

import javax.inject.Provider;

public final class TransferViewModelFactory implements Factory<TransferViewModel> {
    private final Provider<BankStore> bankRepositoryProvider;
    private final Provider<BookletRepository> bookletRepositoryProvider;
    private final Provider<TransferService> repositoryProvider;

    public TransferViewModelFactory(Provider<TransferService> repository, Provider<BookletRepository> bookletRepository, Provider<BankStore> bankRepository) {
        this.repositoryProvider = repository;
        this.bookletRepositoryProvider = bookletRepository;
        this.bankRepositoryProvider = bankRepository;
    }

    public static TransferViewModelFactory create(Provider<TransferService> repository, Provider<BookletRepository> bookletRepository, Provider<BankStore> bankRepository) {
        return new TransferViewModelFactory(repository, bookletRepository, bankRepository);
    }

    @Override // javax.inject.Provider
    public TransferViewModel get() {
        // Each provider's get runs on every call, so nothing is cached between the view models
        // this factory builds.
        return new TransferViewModel(this.repositoryProvider.get(), this.bookletRepositoryProvider.get(), this.bankRepositoryProvider.get());
    }
}

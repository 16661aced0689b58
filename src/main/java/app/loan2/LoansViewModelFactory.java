/*
 * A Dagger factory that builds a new LoansViewModel on each get(), using the LoanRepository that
 * the provider returns at that call.
 */
package app.loan2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.LoanRepository;

public final class LoansViewModelFactory implements Factory<LoansViewModel> {

    private final Provider<LoanRepository> repositoryProvider;

    public LoansViewModelFactory(Provider<LoanRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoansViewModelFactory create(Provider<LoanRepository> repositoryProvider) {
        return new LoansViewModelFactory(repositoryProvider);
    }

    @Override
    public LoansViewModel get() {
        return new LoansViewModel(repositoryProvider.get());
    }
}

package app.loan2;

import Y6.c_2;

import u7.a_2;

import app.repository.LoanRepository;

public final class LoansViewModelFactory implements c_2<LoansViewModel> {

    private final a_2<LoanRepository> repositoryProvider;

    public LoansViewModelFactory(a_2<LoanRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoansViewModelFactory create(a_2<LoanRepository> repositoryProvider) {
        return new LoansViewModelFactory(repositoryProvider);
    }

    @Override
    public LoansViewModel get() {
        return new LoansViewModel(repositoryProvider.get());
    }
}

package app.sessions;

import Y6.c_2;

import app.repository.AccountRepository;

import u7.a_2;

/**
 * Builds a new ActiveSessionsViewModel on every get(), reading the repository provider at that
 * moment.
 */
public final class ActiveSessionsViewModelFactory implements c_2<ActiveSessionsViewModel> {
    private final a_2<AccountRepository> repositoryProvider;

    public ActiveSessionsViewModelFactory(a_2<AccountRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ActiveSessionsViewModel get() {
        return new ActiveSessionsViewModel(repositoryProvider.get());
    }

    public static ActiveSessionsViewModelFactory create(a_2<AccountRepository> repositoryProvider) {
        return new ActiveSessionsViewModelFactory(repositoryProvider);
    }
}

/*
 * Dagger factory that builds an ActiveSessionsViewModel, asking the AccountRepository provider for
 * an instance on each get call; create mirrors the constructor.
 */
package app.sessions;

import dagger.internal.Factory;

import app.repository.AccountRepository;

import javax.inject.Provider;

public final class ActiveSessionsViewModelFactory implements Factory<ActiveSessionsViewModel> {
    private final Provider<AccountRepository> repositoryProvider;

    public ActiveSessionsViewModelFactory(Provider<AccountRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ActiveSessionsViewModel get() {
        return new ActiveSessionsViewModel(repositoryProvider.get());
    }

    public static ActiveSessionsViewModelFactory create(Provider<AccountRepository> repositoryProvider) {
        return new ActiveSessionsViewModelFactory(repositoryProvider);
    }
}

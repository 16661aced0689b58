/*
 * Dagger factory that builds a new LoginViewModel on every get. It reads the LoginRepository from
 * the provider at that moment rather than at construction.
 */
package app.auth.login;

import dagger.internal.Factory;

import app.repository.LoginRepository;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {

    private final Provider<LoginRepository> provider;

    public LoginViewModelFactory(Provider<LoginRepository> provider) {
        this.provider = provider;
    }

    public static LoginViewModelFactory create(Provider<LoginRepository> provider) {
        return new LoginViewModelFactory(provider);
    }

    @Override
    public LoginViewModel get() {
        return new LoginViewModel(provider.get());
    }

}

package app.auth.login;

import Y6.c_2;

import app.repository.LoginRepository;

import u7.a_2;

/**
 * Each get call builds a new LoginViewModel and takes the repository from the provider at that
 * moment, not at construction.
 */
public final class LoginViewModelFactory implements c_2<LoginViewModel> {

    private final a_2<LoginRepository> provider;

    public LoginViewModelFactory(a_2<LoginRepository> provider) {
        this.provider = provider;
    }

    public static LoginViewModelFactory create(a_2<LoginRepository> provider) {
        return new LoginViewModelFactory(provider);
    }

    @Override
    public LoginViewModel get() {
        return new LoginViewModel(provider.get());
    }

}

/*
 * Dagger factory for SessionViewModel that holds one Provider per constructor argument. On each
 * get it asks every provider in turn and passes the results by position to a new SessionViewModel;
 * create is a static shortcut for the constructor. Some provider names follow roles rather than
 * types: encryptionRepositoryProvider supplies SecureStorage and certificateRepositoryProvider
 * supplies PreferenceStore.
 */
package app.auth.login;

import dagger.internal.Factory;

import android.app.Application;

import app.repository.AuthRepository;
import app.repository.AccountRepository;
import app.repository.SecureStorage;
import app.helpers.PreferenceStore;
import app.repository.UserRepository;
import app.repository.LoginRepository;
import app.repository.SecurityViewModel;

import javax.inject.Provider;

public final class SessionViewModelFactory implements Factory<SessionViewModel> {

    /**
     * Supplies the Application that SessionViewModel passes to its superclass constructor.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<AuthRepository> registrationRepositoryProvider;
    private final Provider<LoginRepository> loginRepositoryProvider;
    private final Provider<AccountRepository> biometricRepositoryProvider;
    private final Provider<SecureStorage> encryptionRepositoryProvider;
    private final Provider<PreferenceStore> certificateRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<SecurityViewModel> sessionRepositoryProvider;

    /**
     * The parameter order matches create and the SessionViewModel constructor. All eight provided
     * types differ, so passing arguments in the wrong order fails to compile instead of wiring the
     * wrong dependency.
     */
    public SessionViewModelFactory(Provider<Application> applicationProvider, Provider<AuthRepository> registrationRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
                                   Provider<AccountRepository> biometricRepositoryProvider, Provider<SecureStorage> encryptionRepositoryProvider,
                                   Provider<PreferenceStore> certificateRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<SecurityViewModel> sessionRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.registrationRepositoryProvider = registrationRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.biometricRepositoryProvider = biometricRepositoryProvider;
        this.encryptionRepositoryProvider = encryptionRepositoryProvider;
        this.certificateRepositoryProvider = certificateRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static SessionViewModelFactory create(Provider<Application> applicationProvider, Provider<AuthRepository> registrationRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
                                                 Provider<AccountRepository> biometricRepositoryProvider, Provider<SecureStorage> encryptionRepositoryProvider,
                                                 Provider<PreferenceStore> certificateRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<SecurityViewModel> repositoryProvider) {
        // The last argument, named repositoryProvider in create, is stored as
        // sessionRepositoryProvider.
        return new SessionViewModelFactory(applicationProvider, registrationRepositoryProvider, loginRepositoryProvider, biometricRepositoryProvider,
                encryptionRepositoryProvider, certificateRepositoryProvider, userRepositoryProvider, repositoryProvider);
    }

    @Override
    public SessionViewModel get() {
        // Every provider is queried on each call. Whether two SessionViewModels share a repository
        // therefore depends on how each provider is scoped.
        return new SessionViewModel(applicationProvider.get(), registrationRepositoryProvider.get(), loginRepositoryProvider.get(), biometricRepositoryProvider.get(),
                encryptionRepositoryProvider.get(), certificateRepositoryProvider.get(), userRepositoryProvider.get(), sessionRepositoryProvider.get());
    }

}

package app.auth.login;

import Y6.c_2;

import android.app.Application;

import app.repository.AuthRepository;
import app.repository.AccountRepository;
import app.repository.SecureStorage;
import app.repository.AppPreferences;
import app.repository.UserSession;
import app.repository.LoginRepository;
import app.repository.SecurityViewModel;

import u7.a_2;

/**
 * Each get call builds a new SessionViewModel and queries every provider at that moment.
 */
public final class SessionViewModelFactory implements c_2<SessionViewModel> {

    private final a_2<Application> applicationProvider;
    private final a_2<AuthRepository> registrationRepositoryProvider;
    private final a_2<LoginRepository> loginRepositoryProvider;
    private final a_2<AccountRepository> biometricRepositoryProvider;
    private final a_2<SecureStorage> encryptionRepositoryProvider;
    private final a_2<AppPreferences> certificateRepositoryProvider;
    private final a_2<UserSession> userRepositoryProvider;
    private final a_2<SecurityViewModel> sessionRepositoryProvider;

    /**
     * The registration provider comes before the login provider, matching the SessionViewModel
     * constructor. Keep both orders in step when adding a dependency.
     */
    public SessionViewModelFactory(a_2<Application> applicationProvider, a_2<AuthRepository> registrationRepositoryProvider, a_2<LoginRepository> loginRepositoryProvider,
                                   a_2<AccountRepository> biometricRepositoryProvider, a_2<SecureStorage> encryptionRepositoryProvider,
                                   a_2<AppPreferences> certificateRepositoryProvider, a_2<UserSession> userRepositoryProvider, a_2<SecurityViewModel> sessionRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.registrationRepositoryProvider = registrationRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.biometricRepositoryProvider = biometricRepositoryProvider;
        this.encryptionRepositoryProvider = encryptionRepositoryProvider;
        this.certificateRepositoryProvider = certificateRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    /**
     * The last parameter is named repositoryProvider here. It is the same SecurityViewModel
     * provider that is stored as sessionRepositoryProvider.
     */
    public static SessionViewModelFactory create(a_2<Application> applicationProvider, a_2<AuthRepository> registrationRepositoryProvider, a_2<LoginRepository> loginRepositoryProvider,
                                                 a_2<AccountRepository> biometricRepositoryProvider, a_2<SecureStorage> encryptionRepositoryProvider,
                                                 a_2<AppPreferences> certificateRepositoryProvider, a_2<UserSession> userRepositoryProvider, a_2<SecurityViewModel> repositoryProvider) {
        return new SessionViewModelFactory(applicationProvider, registrationRepositoryProvider, loginRepositoryProvider, biometricRepositoryProvider,
                encryptionRepositoryProvider, certificateRepositoryProvider, userRepositoryProvider, repositoryProvider);
    }

    @Override
    public SessionViewModel get() {
        // Arguments follow the constructor order: application, registration, login, account,
        // secure storage, preferences, user session, security.
        return new SessionViewModel(applicationProvider.get(), registrationRepositoryProvider.get(), loginRepositoryProvider.get(), biometricRepositoryProvider.get(),
                encryptionRepositoryProvider.get(), certificateRepositoryProvider.get(), userRepositoryProvider.get(), sessionRepositoryProvider.get());
    }

}

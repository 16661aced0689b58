/*
 * Login-screen ViewModel that mostly forwards calls to its repositories: registration and code
 * verification go to AuthRepository, credential storage and token requests to LoginRepository,
 * biometric availability to AccountRepository, and value lookup to SecureStorage. It keeps no
 * login state of its own. isCertificateStored, isDifferentUser and isTemporarySession answer from
 * PreferenceStore, the stored User, or the TokenResponse passed in.
 */
package app.auth.login;

import app.network.api.ErrorCallback;
import app.network.api.SuccessCallback;

import android.app.Application;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.api.model.customer.TokenResponse;
import co.dalvevel.izmb.api.model.profile.RegisterResponse;
import co.dalvevel.izmb.api.model.profile.VerifyResponse;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;

import app.viewmodel.DisposableAndroidViewModel;

import app.repository.AuthRepository;
import app.repository.AccountRepository;
import app.repository.SecureStorage;
import app.helpers.PreferenceStore;
import app.repository.UserRepository;
import app.repository.LoginRepository;
import app.repository.SecurityViewModel;
import androidx.lifecycle.MutableLiveData;

public class SessionViewModel extends DisposableAndroidViewModel {

    public final MutableLiveData<TokenResponse> tokenResult = new MutableLiveData<>();
    private final LoginRepository loginRepository;
    private final AuthRepository registrationRepository;
    private final AccountRepository biometricRepository;
    private final SecureStorage secureStorage;
    private final PreferenceStore preferenceStore;
    private final UserRepository userRepository;
    private final SecurityViewModel sessionRepository;

    public SessionViewModel(Application application, AuthRepository registrationRepository, LoginRepository loginRepository, AccountRepository biometricRepository,
                            SecureStorage secureStorage, PreferenceStore preferenceStore, UserRepository userRepository, SecurityViewModel sessionRepository) {
        super(application);
        this.registrationRepository = registrationRepository;
        this.loginRepository = loginRepository;
        this.biometricRepository = biometricRepository;
        this.secureStorage = secureStorage;
        this.preferenceStore = preferenceStore;
        this.userRepository = userRepository;
        this.sessionRepository = sessionRepository;
    }

    public LiveData<LiveResponse<Boolean>> observeBiometricEnabled() {
        return biometricRepository.checkAvailability();
    }

    public void storeCredentials(String deviceUid, String username, String clientId, String certificate) {
        loginRepository.storeCredentials(deviceUid, username, clientId, certificate);
    }

    public LiveData<LiveResponse<TokenResponse>> requestToken(String clientId, String certificate) {
        return loginRepository.requestToken(clientId, certificate);
    }

    /**
     * The username itself is the preference key, and any non-null value stored under it counts as
     * present.
     */
    public boolean isCertificateStored(String username) {
        return preferenceStore.getString(username) != null;
    }

    public boolean isDifferentUser(String username) {
        // Returns true only when a name is given, a user is stored with a name, and the two differ
        // after trimming; the comparison is case-sensitive. For example, " user1" against a stored
        // "user1 " gives false, "User1" against "user1" gives true, and no stored user gives
        // false.
        User user = userRepository.getUser();
        return username != null && user != null && user.getName() != null &&
                !user.getName().trim().equals(username.trim());
    }

    /**
     * A response counts as temporary only when it carries a tmp session id and no session id, so a
     * response with both is not temporary. The response must not be null.
     */
    public boolean isTemporarySession(TokenResponse tokenResponse) {
        return tokenResponse.getSessionID() == null && tokenResponse.getTmpSessionId() != null;
    }

    public LiveData<LiveResponse<RegisterResponse>> register(String username) {
        return registrationRepository.register(username);
    }

    /**
     * Callback variant of register: the callbacks are handed unchanged to
     * AuthRepository.registerWithCallbacks instead of the result being returned as LiveData.
     */
    @Deprecated
    public void startRegistration(String username, SuccessCallback successCallback, ErrorCallback errorCallback) {
        registrationRepository.registerWithCallbacks(username, successCallback, errorCallback);
    }

    public String encryptValue(String key) {
        return secureStorage.getSecureValue(key);
    }

    public LiveData<LiveResponse<VerifyResponse>> verifyCode(String deviceId, String username, String clientId, String code) {
        return registrationRepository.verify(deviceId, username, clientId, code);
    }

}

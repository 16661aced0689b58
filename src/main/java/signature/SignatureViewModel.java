package signature;

import androidx.lifecycle.MutableLiveData;

import app.repository.DigitalSignatureManager;
import app.viewmodel.DisposableViewModel;

import auth.Authentication;

import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureRegisterResponse;
import co.dalvevel.izmb.model.LiveResponse;

/**
 * Shared by the payment and receipt screens: paying for the signature (registration), the
 * provider's authentication for it, and the final confirmation.
 */
public class SignatureViewModel extends DisposableViewModel {

    public final MutableLiveData<LiveResponse<DigitalSignatureRegisterResponse>> registerResponse = new MutableLiveData<>();
    public final MutableLiveData<LiveResponse<Void>> confirmResponse = new MutableLiveData<>();

    private final DigitalSignatureManager digitalSignatureManager;
    private final Authentication authentication;

    public SignatureViewModel(DigitalSignatureManager digitalSignatureManager, Authentication authentication) {
        this.digitalSignatureManager = digitalSignatureManager;
        this.authentication = authentication;
    }

    /**
     * The arguments go to registerSignature in the same order; kycToken is the request's guid.
     */
    public void register(String accountPan, String cvv2, String expDate, String secondPass, long amount, String kycToken) {
        loadWithProgress(registerResponse, () -> digitalSignatureManager.registerSignature(accountPan, cvv2, expDate, secondPass, amount, kycToken));
    }

    public LiveResponse<Authentication.StartAuthenticationResponse> getAuthenticationRequest() {
        return authentication.start(registerResponse.getValue().getData());
    }

    /**
     * Finalizes the registration held in registerResponse with its process id, trace number and
     * serial.
     */
    public void confirmRegistration() {
        DigitalSignatureRegisterResponse registration = registerResponse.getValue().getData();
        loadWithProgress(confirmResponse, () -> digitalSignatureManager.finalizeSignature(registration.getProcessId(),
                registration.getTraceNumber(), registration.getTxSerial()));
    }
}

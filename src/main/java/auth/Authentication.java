package auth;

import android.app.Activity;
import android.content.Intent;

import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureRegisterResponse;
import co.dalvevel.izmb.model.LiveResponse;

/**
 * Starts the signature provider's authentication for a paid registration; its result comes back
 * to the activity under the request code given to startForResult.
 */
public interface Authentication {

    LiveResponse<StartAuthenticationResponse> start(DigitalSignatureRegisterResponse registration);

    class StartAuthenticationResponse {
        private final Intent intent;

        public StartAuthenticationResponse(Intent intent) {
            this.intent = intent;
        }

        public void startForResult(Activity activity, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

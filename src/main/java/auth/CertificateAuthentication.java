/*
 * start() builds an intent for EnrollActivity that carries the device user's username and the
 * registration's access token, and wraps it as an immediate LiveResponse. The activity reads both
 * extras and sets up signing for that username. It then runs enrollment against the main base URL
 * on a background thread, and on the UI thread sets RESULT_OK or RESULT_CANCELED and finishes.
 */
package auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.db.dao.UserDao;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureRegisterResponse;
import co.dalvevel.izmb.model.LiveResponse;

import signing.SigningHelper;

/**
 * The signature provider's authentication for a paid registration: its screen (EnrollActivity)
 * has the certificate authority issue the user's signing certificate with the registration's
 * access token (SigningHelper.enroll), and finishes with RESULT_OK once the certificate is stored.
 */
public class CertificateAuthentication implements Authentication {

    private final Context context;
    private final UserDao userDao;

    public CertificateAuthentication(Context context, UserDao userDao) {
        this.context = context;
        this.userDao = userDao;
    }

    @Override
    public LiveResponse<StartAuthenticationResponse> start(DigitalSignatureRegisterResponse registration) {
        // userDao.getUser() is dereferenced directly, so a stored user is a precondition.
        return LiveResponse.of(new StartAuthenticationResponse(new Intent(context, EnrollActivity.class)
                .putExtra("Username", userDao.getUser().getUsername())
                .putExtra("AccessToken", registration.getAccessToken())));
    }

    public static class EnrollActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            SigningHelper signingHelper = new SigningHelper(getApplicationContext());
            // Runs on the main thread before the worker starts, so enroll uses a helper already
            // initialised for this username.
            signingHelper.initialize(getIntent().getStringExtra("Username"));
            String caUrl = getString(R.string.main_base_url);
            String accessToken = getIntent().getStringExtra("AccessToken");
            // Any exception from enroll, not just a failed request, becomes RESULT_CANCELED, and
            // its detail is dropped.
            new Thread(() -> {
                int result;
                try {
                    signingHelper.enroll(caUrl, accessToken);
                    result = RESULT_OK;
                } catch (Exception e) {
                    result = RESULT_CANCELED;
                }
                // result is assigned inside try and catch, so this final copy is what the lambda
                // may capture.
                int resultCode = result;
                runOnUiThread(() -> {
                    setResult(resultCode);
                    finish();
                });
            }).start();
        }
    }
}

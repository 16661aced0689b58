/*
 * Shows a dialog that asks for a fingerprint and tells the host activity once one is recognised.
 * While the dialog is built, an AES key named IZMB_KEY is generated in the Android KeyStore with
 * user authentication required. A cipher is then initialised with that key for encryption and
 * wrapped in a CryptoObject for FingerprintManagerCompat.authenticate. The host must implement
 * AuthListener; onAttach stores it, and the success callback calls it after dismissing. One
 * CancellationSignal, created with the dialog and cancelled in onDismiss, stops the scan when the
 * dialog closes.
 */
package co.dalvevel.izmb.ui.login;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.security.keystore.KeyProperties;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ViewUtils;

import app.auth.login.KeyGenSpecsKt;
import app.auth.login.KeyGenSupport;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerprintLoginDialogFragment extends DialogFragment {

    @BindView(R.id.sensorTouchButton)
    TextView touchSensorButton;
    /**
     * Created in onCreateDialog and cancelled in onDismiss to stop the fingerprint scan.
     */
    private CancellationSignal cancellationSignal;

    /**
     * Set by createKey and loaded again in initCipher, so createKey must run first.
     */
    private KeyStore keyStore;

    private Cipher cipher;

    /**
     * Host activity, cast in onAttach; it stays null if the cast fails.
     */
    private AuthListener listener;

    /**
     * Builds the AES/CBC/PKCS7 cipher and initialises it for encryption with IZMB_KEY. An
     * unavailable transformation throws, while any failure in loading the store, reading the key
     * or initialising returns false, and then no scan is started.
     */
    @TargetApi(23)
    private boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("IZMB_KEY", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Creates the AES key in the Android KeyStore that backs the fingerprint cipher
    @TargetApi(23)
    private void createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        KeyGenerator keyGenerator;

        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            keyStore.load(null);

            KeyGenSupport.prepare();

            // The key allows encrypt and decrypt with CBC mode and PKCS7 padding, matching the
            // transformation initCipher asks for; changing one side alone makes cipher.init fail.
            keyGenerator.init(KeyGenSpecsKt.newBuilder("IZMB_KEY",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate with a fingerprint to authorize every use
                    // of the key
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());

            // A key is generated under the same alias each time the dialog is built.
            keyGenerator.generateKey();

        } catch (IOException | NoSuchAlgorithmException | CertificateException | InvalidAlgorithmParameterException e) {
            // These checked exceptions become unchecked and propagate out of onCreateDialog.
            throw new RuntimeException(e);
        }
    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static FingerprintLoginDialogFragment newInstance() {
        Bundle args = new Bundle();
        FingerprintLoginDialogFragment fragment = new FingerprintLoginDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(2131558567, null);
        ButterKnife.bind(this, view);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setCancelable(false)
                .setView(view);

        Drawable drawable = AppCompatResources.getDrawable(requireActivity(), 2131231039);
        // The sensor icon is tinted with a colour read from a theme attribute, then placed on the
        // right side of the sensor button.
        drawable.setColorFilter(ViewUtils.resolveThemeData(requireActivity(), 2130968819), PorterDuff.Mode.MULTIPLY);

        touchSensorButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        cancellationSignal = new CancellationSignal();
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(requireActivity());

        FingerprintManagerCompat.CryptoObject cryptoObject;

        createKey();

        // The scan runs only if the cipher was initialised; otherwise the dialog still appears but
        // nothing listens for a fingerprint.
        if (initCipher()) {
            cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);

            fingerprintManager.authenticate(cryptoObject,
                    0,
                    cancellationSignal,
                    new FingerprintManagerCompat.AuthenticationCallback() {
                        // Error and help callbacks build a toast only while the fragment is
                        // attached to an activity.
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                            if (getActivity() != null)
                                new CustomToast(requireActivity(), errString.toString());
                        }

                        // A finger that does not match only switches the button to a failure text,
                        // colour and icon; authentication keeps listening, so the user can try
                        // again.
                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                            touchSensorButton.setText(getString(2131952205));
                            touchSensorButton.setTextColor(Color.parseColor("#F4511E"));
                            touchSensorButton.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(requireActivity(), 2131231029), null);
                        }

                        @Override
                        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                            super.onAuthenticationHelp(helpCode, helpString);
                            if (getActivity() != null)
                                new CustomToast(requireActivity(), helpString.toString());
                        }

                        // On a match the button shows success, the dialog is dismissed allowing
                        // state loss (the callback may arrive after state is saved), and then the
                        // listener is notified.
                        @Override
                        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            touchSensorButton.setText(getString(2131953021));
                            touchSensorButton.setTextColor(Color.parseColor("#009688"));
                            touchSensorButton.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(requireActivity(), 2131230990), null);
                            dismissAllowingStateLoss();
                            listener.onAuthenticated();
                        }
                    },
                    null);
        }

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (AuthListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Touches outside the dialog do not close it, in addition to setCancelable(false) on the
        // builder.
        getDialog().setCanceledOnTouchOutside(false);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick
    public void onCancelClick() {
        dismiss();
    }

    /**
     * Every dismissal, whether by the cancel button or after success, cancels the signal so the
     * sensor stops listening.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        cancellationSignal.cancel();
        super.onDismiss(dialog);
    }

    /**
     * Implemented by the host activity to continue the login once the fingerprint is accepted.
     */
    public interface AuthListener {
        void onAuthenticated();
    }
}

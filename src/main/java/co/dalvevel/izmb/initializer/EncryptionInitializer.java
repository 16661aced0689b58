/*
 * Ensures a database password exists and, if the app database file is still plain, encrypts it in
 * place with that password. create fills the key store and preferences fields, ensures the key
 * pair, stores keys, then encrypts; the private steps read those fields, so they only work after
 * create sets them. The password is saved twice: sealed by the key store under "DP", and
 * AES-encrypted with the device id under "ALTER_PASSPHRASE" as a fallback.
 */
package co.dalvevel.izmb.initializer;

import com.commonsware.cwac.saferoom.SQLCipherUtils;

import androidx.startup.Initializer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.helpers.CryptoUtils;
import app.helpers.KeyStoreHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class EncryptionInitializer implements Initializer<Object> {

    private KeyStoreHelper keyStore;
    private SharedPreferences preferences;

    @Override
    public Object create(Context context) {
        keyStore = new KeyStoreHelper(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Comes before createAndStoreKeys, which encrypts under this same alias.
        keyStore.createKeyPair("co.dalvevel.izmb.KEY_STORE");

        createAndStoreKeys();
        unlockDatabase(context);

        return new Object();
    }

    private void createAndStoreKeys() {
        // A password is only created when no "DP" entry exists; once stored, neither saved value
        // is replaced.
        String encryptedDatabasePassword = preferences.getString("DP", null);
        if (encryptedDatabasePassword == null) {
            String password = CryptoUtils.randomString(10);

            encryptedDatabasePassword = keyStore.encrypt("co.dalvevel.izmb.KEY_STORE", password);
            // commit writes synchronously, so both values are saved before unlockDatabase reads
            // "DP" back.
            preferences.edit().putString("DP", encryptedDatabasePassword).commit();

            String encryptedPassphrase = CryptoUtils.encryptAesEcb(password, CryptoUtils.deviceId());
            preferences.edit().putString("ALTER_PASSPHRASE", encryptedPassphrase).commit();
        }
    }

    private void unlockDatabase(Context context) {
        // Any other state, such as an already encrypted database, skips this step.
        if (SQLCipherUtils.getDatabaseState(context, "izmb.db") == SQLCipherUtils.State.UNENCRYPTED) {
            try {
                String encryptedDatabasePassword = preferences.getString("DP", null);

                String databasePassword = keyStore.decrypt("co.dalvevel.izmb.KEY_STORE", encryptedDatabasePassword);

                // A null result or an IOException both switch to the device-id copy of the same
                // password.
                if (databasePassword == null) {
                    openDatabaseWithAlterPassphrase(context);
                } else {
                    SQLCipherUtils.encrypt(context, "izmb.db", databasePassword.toCharArray());
                }

            } catch (IOException ex) {
                Timber.tag("ERROR").e(ex);
                openDatabaseWithAlterPassphrase(context);
            }
        }
    }

    private void openDatabaseWithAlterPassphrase(Context context) {
        try {
            String encryptedAlterPassphrase = preferences.getString("ALTER_PASSPHRASE", null);
            String alterPassphrase = CryptoUtils.decryptAesEcb(encryptedAlterPassphrase, CryptoUtils.deviceId());

            SQLCipherUtils.encrypt(context, "izmb.db", alterPassphrase.toCharArray());
        } catch (IOException ex) {
            Timber.tag("ERROR").e(ex);
        }
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}

/*
 * Static helper that starts a KeyGenParameterSpec.Builder for an alias and purpose flags.
 */
package app.auth.login;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecsKt {

    public static KeyGenParameterSpec.Builder newBuilder(String keyStoreAlias, int purpose) {
        return new KeyGenParameterSpec.Builder(keyStoreAlias, purpose);
    }

}

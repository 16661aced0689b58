package app.auth.login;

/**
 * Called by FingerprintLoginDialogFragment after the key store is loaded and before the AES key
 * generator is initialised. KeyGenSpecsKt.newBuilder needs no set-up on the API levels that reach
 * that code (23 and later), so there is nothing to do here.
 */
public final class KeyGenSupport {

    public static void prepare() {
    }

    private KeyGenSupport() {
    }
}

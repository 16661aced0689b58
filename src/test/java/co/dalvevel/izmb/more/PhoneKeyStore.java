/*
 * Registers a JCA provider named "AndroidKeyStore" that supplies a KeyStore and an AES
 * KeyGenerator for tests running on the host JVM. The generator takes the alias from the
 * KeyGenParameterSpec given to init, makes the key with SunJCE's AES generator, and puts it in the
 * static KEYS map under that alias. The store reads the same map, so a key generated through this
 * provider is later found by its alias through KeyStore.getKey. KEYS is shared by every instance
 * and thread, so each access holds its lock, and entries last until deleted. There are no key
 * pairs or certificates, and entries cannot be set or saved.
 */
package co.dalvevel.izmb.more;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The phone's Android keystore, which Robolectric has no shadow of (the host's part, like Phone):
 * the "AndroidKeyStore" provider's key store and AES key generator, keeping each AES key generated
 * in it under the alias of its KeyGenParameterSpec. It holds no key pairs or certificates (the
 * app's KeyStoreHelper then uses its own fallback, as it does without a keystore).
 */
public final class PhoneKeyStore extends Provider {
    /**
     * One map for every provider, generator and store instance in the JVM, so a key generated in
     * one test stays visible to later tests unless it is deleted.
     */
    private static final Map<String, Key> KEYS = new HashMap<>();

    public PhoneKeyStore() {
        // The name has to be "AndroidKeyStore" so that getInstance calls asking for that provider
        // resolve here once it is registered.
        super("AndroidKeyStore", "1.0", "the phone's Android keystore");
        // The JCA finds services by "Type.Algorithm" keys mapped to class names, which it
        // instantiates reflectively; that is why both nested classes are public, static and have
        // no-arg constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            // Needs a KeyGenParameterSpec, since any other spec type throws ClassCastException
            // here; only this overload records an alias.
            alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
        }

        /**
         * The plain and key-size inits are accepted and ignored, so the key size is SunJCE's
         * default and the alias stays whatever this instance last held.
         */
        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // The key material comes from the SunJCE provider by name; its checked lookup
                // exceptions are wrapped in IllegalStateException, and generating again under the
                // same alias replaces the earlier key.
                SecretKey key = KeyGenerator.getInstance("AES", "SunJCE").generateKey();
                synchronized (KEYS) {
                    KEYS.put(alias, key);
                }
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            synchronized (KEYS) {
                return KEYS.get(alias);
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            synchronized (KEYS) {
                return KEYS.containsKey(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (KEYS) {
                // The enumeration follows HashMap order, not the order the keys were generated in.
                return Collections.enumeration(KEYS.keySet());
            }
        }

        @Override
        public int engineSize() {
            synchronized (KEYS) {
                return KEYS.size();
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a secret key, so any alias present counts as a key entry.
            return engineContainsAlias(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (KEYS) {
                KEYS.remove(alias);
            }
        }

        /**
         * Nothing to read, because entries live only in KEYS; KeyStore still requires load
         * (usually load(null)) before its other calls, and this makes that call succeed.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // No certificates are held, so every alias has no chain.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Keys enter the store only through AesGenerator, so setting an entry directly throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }
}

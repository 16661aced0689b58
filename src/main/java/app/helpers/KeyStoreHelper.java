/*
 * Encrypts and decrypts strings with an RSA key pair held in the Android keystore under a
 * caller-chosen alias, producing and accepting Base64 text. createKeyPair must run for an alias
 * before encrypt or decrypt can use it. If the keystore path throws for any reason, both methods
 * fall back to AES-CBC through CryptoUtils, keyed from the device ID. decrypt tries RSA first and
 * falls through to AES when that throws.
 */
package app.helpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

public class KeyStoreHelper {
    private KeyStore keyStore;
    private Context context;

    public KeyStoreHelper(Context context) {
        this.context = context;

        try {
            // If getInstance or load fails, keyStore stays null; every later method then throws
            // inside its own try and either takes its fallback or only prints.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void createKeyPair(String alias) {
        try {
            // An existing alias is left untouched, so calling this on every start keeps the same
            // key pair.
            if (!keyStore.containsAlias(alias)) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // Certificate validity ends ten years from the current time.
                end.add(Calendar.YEAR, 10);
                AlgorithmParameterSpec keyPairGeneratorSpec;
                // On API 23 and above the spec uses PKCS#1 encryption padding, which has to match
                // the RSA/ECB/PKCS1Padding cipher used by encrypt and decrypt; older versions use
                // the legacy KeyPairGeneratorSpec.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    keyPairGeneratorSpec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setCertificateSubject(
                            new X500Principal("CN=MobileBank, O=ExampleBank, C=Iran")
                    ).setCertificateSerialNumber(BigInteger.ONE)
                            .setKeyValidityEnd(end.getTime()).setDigests(KeyProperties.DIGEST_SHA256)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1).build();
                } else {
                    keyPairGeneratorSpec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(alias)
                            .setSubject(new X500Principal("CN=MobileBank, O=ExampleBank, C=Iran"))
                            .setSerialNumber(BigInteger.ONE)
                            .setEndDate(end.getTime())
                            .build();
                }

                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                keyPairGenerator.initialize(keyPairGeneratorSpec);
                // The generated pair is stored in the keystore under the alias, so the returned
                // object is not kept.
                keyPairGenerator.generateKeyPair();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String decrypt(String alias, String input) {
        try {
            // getKey returns null for an unknown alias, which makes cipher init throw and sends
            // control to the fallback.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(input, Base64.DEFAULT)), cipher);
            // Plaintext is collected byte by byte because CipherInputStream gives no length up
            // front; it is then copied into an array for UTF-8 decoding.
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }

            return new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fallback when the key store operation fails
        String key = CryptoUtils.deviceId();
        // The third argument is the second half of the device ID reversed: for "abcdef",
        // substring(3, 6) is "def", which is passed as "fed".
        return CryptoUtils.decryptAesCbc(input, key, new StringBuilder(key.substring(key.length() / 2, key.length())).reverse().toString());
    }

    public String encrypt(String alias, String input) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // getCertificate returns null for a missing alias, so getPublicKey throws and the AES
            // fallback produces the result instead.
            cipher.init(Cipher.ENCRYPT_MODE, keyStore.getCertificate(alias).getPublicKey());

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            CipherOutputStream outputStream = new CipherOutputStream(byteArrayOutputStream, cipher);
            outputStream.write(input.getBytes("UTF-8"));
            // Closing the stream finalises the cipher and flushes the RSA block into the byte
            // buffer; reading the buffer before close would give empty or partial output.
            outputStream.close();

            byte[] bytes = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks, which the DEFAULT decoding in decrypt accepts.
            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);

            return base64;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback when the key store operation fails
        String key = CryptoUtils.deviceId();
        // Same derivation as in decrypt, so both directions use the same key and third argument.
        return CryptoUtils.encryptAesCbc(input, key, new StringBuilder(key.substring(key.length() / 2, key.length())).reverse().toString());
    }

}

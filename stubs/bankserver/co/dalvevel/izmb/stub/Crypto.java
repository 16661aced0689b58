/*
 * Bank server stand-in: the server side of the app's device encryption (app.helpers.CryptoUtils).
 * At verification the server gives the device a token and a contract, its secret encrypted with
 * the token; the app then encrypts passwords and PINs with the secret, and the server decrypts
 * them here. AES/ECB/PKCS5 with the lower-case hex MD5 of the key string as key, Base64 without
 * line breaks, as CryptoUtils does.
 */
package co.dalvevel.izmb.stub;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Crypto {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {
    }

    public static String encrypt(String data, String key) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null when the value was not encrypted with this key. */
    public static String decrypt(String data, String key) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(data)), UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        String hex = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8))));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hex.getBytes(UTF_8), "AES"));
        return cipher;
    }

    /** Random letters and digits, for tokens, secrets and session ids. */
    static String random(int length) {
        return pick(length, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
    }

    /** Random digits, for verification codes and login tickets. */
    static String digits(int length) {
        return pick(length, "0123456789");
    }

    private static String pick(int length, String chars) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) builder.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return builder.toString();
    }
}

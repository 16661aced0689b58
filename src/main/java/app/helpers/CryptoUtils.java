/*
 * Provides the app's AES encryption and decryption, HMAC signing, Base64 encoding, random strings
 * and a device identifier. The per-user methods first recover a secret by AES/ECB-decrypting the
 * user's contract with the server token, then sign or encrypt with that secret. The ECB methods
 * derive their AES key from a password string, by PBKDF2 or by an MD5 hex string, depending on a
 * static flag; the CBC methods use the key and IV bytes as given. The hmac, encrypt and decrypt
 * methods catch any Exception, log it and return null, so callers must check for null.
 */
package app.helpers;

import android.util.Base64;

import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.util.BuildUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import timber.log.Timber;

public class CryptoUtils {

    /**
     * Both ECB methods read this flag, so encryption and decryption derive the same key as long as
     * it does not change between the two calls.
     */
    private static boolean usePbkdf2 = false;

    /**
     * Public and mutable, and read by hmacForUser on each call, so changing it switches the
     * algorithm for all later signatures; it must be a name that both Mac.getInstance and
     * SecretKeySpec accept.
     */
    public static String hmacAlgorithm = "HMACSHA256";

    /**
     * If the contract cannot be decrypted, the secret is null; hmac then fails inside its try
     * block, logs the error and returns null rather than throwing.
     */
    public static String hmacForUser(String message, User user) {
        String secret = CryptoUtils.decryptAesEcb(user.getContract(), user.getServerToken());
        return CryptoUtils.hmac(CryptoUtils.hmacAlgorithm, secret, message);
    }

    public static String hmac(String algorithm, String secret, String message) {
        try {
            Timber.tag("message").d(message);

            // The secret string's bytes are the HMAC key as they are, with no derivation step,
            // unlike the ECB methods.
            SecretKeySpec key = new SecretKeySpec(secret.getBytes(), algorithm);

            Mac mac = Mac.getInstance(algorithm);
            mac.init(key);

            mac.update(message.getBytes());

            // NO_WRAP gives one line of Base64 with no trailing newline, so equal signatures
            // compare equal as strings.
            return Base64.encodeToString(mac.doFinal(), Base64.NO_WRAP);
        } catch (Exception e) {
            Timber.tag("ERROR").e(e);
        }
        return null;
    }

    /**
     * Expects NO_WRAP Base64 ciphertext from encryptAesEcb with the same password. A wrong key
     * usually surfaces as a padding exception, and bad Base64 as an IllegalArgumentException;
     * either one yields null.
     */
    public static String decryptAesEcb(String encryptedData, String keyString) {
        try {
            SecretKeySpec key;
            if (usePbkdf2) {
                // PBKDF2 uses the password's own bytes as its salt, with 65536 iterations and 256
                // bits of output, so the same password always gives the same AES-256 key.
                PBEKeySpec keySpec = new PBEKeySpec(keyString.toCharArray(), keyString.getBytes(), 65536, 256);
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                key = new SecretKeySpec(secretKeyFactory.generateSecret(keySpec).getEncoded(), "AES");
            } else {
                // The MD5 digest is turned into 32 lowercase hex characters, and the ASCII bytes
                // of that text (32 bytes) become an AES-256 key, rather than the 16 raw digest
                // bytes.
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digestOfPassword = md.digest(keyString.getBytes("UTF-8"));
                // Signum 1 keeps the number non-negative, so there is no minus sign, but leading
                // zero nibbles are lost; a digest starting with 0x0a gives 31 characters, which
                // the loop pads back to 32.
                BigInteger bi = new BigInteger(1, digestOfPassword);
                StringBuilder hashtext = new StringBuilder(bi.toString(16));
                while (hashtext.length() < 32) {
                    hashtext.insert(0, "0");
                }

                keyString = hashtext.toString();
                key = new SecretKeySpec(keyString.getBytes(), "AES");
            }

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);

            // The plaintext bytes are turned into a String with the platform default charset,
            // while encryptAesEcb encodes them as UTF-8.
            return new String(cipher.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP)));
        } catch (Exception e) {
            Timber.tag("ERROR").e(e);
        }
        return null;
    }

    /**
     * The UTF-8 key bytes are used directly, so they must be 16, 24 or 32 bytes long, and the IV
     * must be exactly 16 bytes; otherwise init throws and null is returned.
     */
    public static String decryptAesCbc(String encryptedData, String keyString, final String ivString) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyString.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivString.getBytes("UTF-8")));

            return new String(cipher.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP)));
        } catch (Exception e) {
            Timber.tag("ERROR").e(e);
        }
        return null;
    }

    /**
     * Masks n to its low hexDigits nibbles, then sets the bit just above them so Long.toHexString
     * always prints hexDigits+1 characters, and drops that leading '1'. Example: n=0xA,
     * hexDigits=4 gives 0x1000A, printed as "1000a", returned as "000a".
     */
    private static String toHexPart(long n, int hexDigits) {
        n &= (1L << (4 * hexDigits)) - 1;
        String s = Long.toHexString(n | (1L << (4 * hexDigits)));
        return s.substring(1, s.length());
    }

    /**
     * Derives the key exactly as decryptAesEcb does, so its output decrypts there when both use
     * the same password and flag setting.
     */
    public static String encryptAesEcb(String data, String keyString) {
        try {
            SecretKeySpec key;
            if (usePbkdf2) {
                PBEKeySpec keySpec = new PBEKeySpec(keyString.toCharArray(), keyString.getBytes(), 65536, 256);
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                key = new SecretKeySpec(secretKeyFactory.generateSecret(keySpec).getEncoded(), "AES");
            } else {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digestOfPassword = md.digest(keyString.getBytes("UTF-8"));

                BigInteger bi = new BigInteger(1, digestOfPassword);
                StringBuilder hashtext = new StringBuilder(bi.toString(16));
                while (hashtext.length() < 32) {
                    hashtext.insert(0, "0");
                }

                keyString = hashtext.toString();

                key = new SecretKeySpec(keyString.getBytes(), "AES");
            }

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // The plaintext is encoded as UTF-8 and the result is NO_WRAP Base64, the format that
            // decryptAesEcb decodes.
            return new String(Base64.encode(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP));
        } catch (Exception e) {
            Timber.tag("ERROR").e(e);
        }
        return null;
    }

    /**
     * The CBC counterpart of decryptAesCbc, with the same rules for key and IV length; a mismatch
     * is logged and returns null.
     */
    public static String encryptAesCbc(String data, String keyString, final String ivString) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyString.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivString.getBytes("UTF-8")));

            return new String(Base64.encode(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP));
        } catch (Exception e) {
            Timber.tag("ERROR").e(e);
        }
        return null;
    }

    /**
     * Returns null only if UTF-8 is unsupported; a null text throws a NullPointerException, which
     * this catch does not handle.
     */
    public static String base64Encode(String text) {
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            Timber.tag("ERROR").e(e);
        }
        return null;
    }

    /**
     * The alphabet has 64 symbols (10 digits, 26 upper-case and 26 lower-case letters, '@' and
     * '#'), each drawn uniformly by SecureRandom; a length of zero or less gives "".
     */
    public static String randomString(int length) {
        final String CHARS = "0123456789@ABCDEFGHIJKLMNOPQRSTUVWXYZ#abcdefghijklmnopqrstuvwxyz";
        char[] chars = CHARS.toCharArray();
        Random rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++)
            sb.append(chars[rnd.nextInt(chars.length)]);
        return sb.toString();
    }

    /**
     * A null str returns null. Otherwise the plaintext becomes str, then "###", then the offset
     * time, e.g. "abc###12345", and it is encrypted with the user's recovered secret as the ECB
     * password; if that secret is null, the result is null.
     */
    public static String encryptForUser(String str, User user) {
        if (str == null)
            return null;
        str = str + "###" + currentTimeOffset(user);
        return CryptoUtils.encryptAesEcb(str, CryptoUtils.decryptAesEcb(user.getContract(), user.getServerToken()));
    }

    /**
     * Builds a 9-character seed: "35" followed by the last digit of the length of each of seven
     * build properties (a board name of length 12 adds "2"). It hashes that seed and the serial
     * into hex, so the same build values always give the same 32-character id. A null property
     * throws, and nothing here catches it.
     */
    public static String deviceId() {
        String buildBoard = BuildUtils.getBuildBoard();
        String buildBrand = BuildUtils.getBuildBrand();
        String buildCpuABI = BuildUtils.getBuildCpuABI();
        String buildDevice = BuildUtils.getBuildDevice();
        String buildManufacturer = BuildUtils.getBuildManufacturer();
        String buildModel = BuildUtils.getBuildModel();
        String buildProduct = BuildUtils.getBuildProduct();
        String buildSerial = BuildUtils.getBuildSerial();

        String i64 = "35"
                +
                (buildBoard.length() % 10)
                +
                (buildBrand.length() % 10)
                +
                (buildCpuABI.length() % 10)
                +
                (buildDevice.length() % 10)
                +
                (buildManufacturer.length() % 10)
                +
                (buildModel.length() % 10)
                +
                (buildProduct.length() % 10);

        // uuid joins hex fields of 8, 4, 4, 4 and 12 digits. The steps below force exactly 32
        // characters by keeping the rightmost 32 or left-padding with 'f'.
        String uuid = uuid(i64.hashCode(), buildSerial.hashCode());
        StringBuilder stringBuilder = new StringBuilder(uuid);
        if (stringBuilder.length() > 32)
            stringBuilder = new StringBuilder(stringBuilder.substring(stringBuilder.length() - 32, stringBuilder.length()));

        while (stringBuilder.length() < 32)
            stringBuilder.insert(0, 'f');

        return stringBuilder.toString();
    }

    /**
     * Device clock minus the stored difference for the user, in milliseconds, as a decimal string;
     * encryptForUser appends it to each plaintext.
     */
    public static String currentTimeOffset(User user) {
        return String.valueOf(System.currentTimeMillis() - user.getDifferTime());
    }

    /**
     * The int hash codes arrive sign-extended, so the first field is "00000000" for a non-negative
     * mostSigBits and "ffffffff" for a negative one. Example: mostSigBits 0x12345678 gives
     * "00000000", "1234", "5678"; a non-negative leastSigBits gives "0000" and then its low 48
     * bits as 12 digits.
     */
    private static String uuid(long mostSigBits, long leastSigBits) {
        return toHexPart(mostSigBits >> 32, 8)
                +
                toHexPart(mostSigBits >> 16, 4)
                +
                toHexPart(mostSigBits, 4)
                +
                toHexPart(leastSigBits >> 48, 4)
                +
                toHexPart(leastSigBits, 12);
    }
}

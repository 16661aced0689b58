package signing;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.security.auth.x500.X500Principal;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's on-device signing helper: the user's signing key and the certificate the certificate
 * authority issued for it, kept in a PKCS#12 key store in the app's files (one per user, opened by
 * initialize); it signs data, and exports a document's detached PKCS#7 (CMS) signature. The
 * documents being signed and their signatures are files of fileStore.
 */
public class SigningHelper {

    private static final String ALIAS = "signature";

    public final FileStore fileStore;

    private final Context context;
    private String username;
    private File storeFile;
    private char[] storePassword;

    public SigningHelper(Context context) {
        this.context = context;
        this.fileStore = new FileStore(new File(context.getCacheDir(), "signing"));
    }

    /**
     * Opens the user's key store; it is read afresh on every use, so a certificate stored by
     * another instance (enroll) is seen at once.
     */
    public void initialize(String username) {
        this.username = username;
        storeFile = new File(context.getFilesDir(), "signing-" + username + ".p12");
        storePassword = username.toCharArray();
    }

    private KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        if (storeFile.exists()) {
            try (InputStream in = new FileInputStream(storeFile)) {
                keyStore.load(in, storePassword);
            }
        } else {
            keyStore.load(null, null);
        }
        return keyStore;
    }

    /** True when the user holds a signing key with its certificate. */
    public boolean isEnabled() {
        try {
            return storeFile != null && keyStore().isKeyEntry(ALIAS);
        } catch (Exception e) {
            return false;
        }
    }

    public Certificate getCertificate() throws Exception {
        return keyStore().getCertificate(ALIAS);
    }

    /** Drops the signing key and its certificate. */
    public void clearSession() {
        if (storeFile != null)
            storeFile.delete();
    }

    /**
     * Makes the user's key pair, sends its certificate signing request (PKCS#10) to the
     * certificate authority at caUrl with the registration's access token, and stores the key with
     * the certificate that comes back.
     */
    public void enroll(String caUrl, String accessToken) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        byte[] info = der(0x30, new byte[]{2, 1, 0}, new X500Principal("CN=" + username).getEncoded(),
                keyPair.getPublic().getEncoded(), new byte[]{(byte) 0xa0, 0});
        byte[] csr = der(0x30, info, SHA256_WITH_RSA, der(0x03, new byte[]{0}, sign(keyPair.getPrivate(), info)));

        JsonObject body = new JsonObject();
        body.addProperty("csr", Base64.getEncoder().encodeToString(csr));
        Request request = new Request.Builder().url(caUrl + "digital-sign/certificate")
                .header("Authorization", "Bearer " + accessToken)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!response.isSuccessful())
                throw new IllegalStateException(answer.get("message").getAsString());
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(Base64.getDecoder().decode(answer.get("certificate").getAsString())));
            KeyStore keyStore = keyStore();
            keyStore.setKeyEntry(ALIAS, keyPair.getPrivate(), storePassword, new Certificate[]{certificate});
            try (OutputStream out = new FileOutputStream(storeFile)) {
                keyStore.store(out, storePassword);
            }
        }
    }

    /**
     * Signs data (UTF-8) with the key, which password (the key store's) opens; theme would style
     * a confirmation, none is shown.
     */
    public SignResult sign(String data, String password, int theme) throws Exception {
        KeyStore keyStore = keyStore();
        PrivateKey key = (PrivateKey) keyStore.getKey(ALIAS, password.toCharArray());
        return new SignResult(Base64.getEncoder().encodeToString(sign(key, data.getBytes(StandardCharsets.UTF_8))),
                Base64.getEncoder().encodeToString(keyStore.getCertificate(ALIAS).getEncoded()));
    }

    /**
     * Signs the document into pkcsFile (a detached PKCS#7 SignedData with the certificate) on a
     * background thread; the callback gets null on success, else the error.
     */
    public ExportResult export(File document, File pkcsFile, ExportCallback callback) {
        new Thread(() -> {
            try {
                KeyStore keyStore = keyStore();
                X509Certificate certificate = (X509Certificate) keyStore.getCertificate(ALIAS);
                byte[] signature = sign((PrivateKey) keyStore.getKey(ALIAS, storePassword), Files.readAllBytes(document.toPath()));
                byte[] signerInfo = der(0x30, new byte[]{2, 1, 1},
                        der(0x30, certificate.getIssuerX500Principal().getEncoded(), der(0x02, certificate.getSerialNumber().toByteArray())),
                        SHA256, RSA, der(0x04, signature));
                byte[] signedData = der(0x30, new byte[]{2, 1, 1}, der(0x31, SHA256), der(0x30, DATA),
                        der(0xa0, certificate.getEncoded()), der(0x31, signerInfo));
                Files.write(pkcsFile.toPath(), der(0x30, SIGNED_DATA, der(0xa0, signedData)));
                callback.onComplete(null);
            } catch (Exception e) {
                callback.onComplete(e);
            }
        }).start();
        return new ExportResult(pkcsFile);
    }

    private static byte[] sign(PrivateKey key, byte[] data) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }

    // DER: algorithm identifiers sha256WithRSAEncryption, sha256, rsaEncryption (each with NULL
    // parameters) and the content types data and signedData.
    private static final byte[] SHA256_WITH_RSA = {0x30, 13, 6, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 13, 1, 1, 11, 5, 0};
    private static final byte[] SHA256 = {0x30, 13, 6, 9, 0x60, (byte) 0x86, 0x48, 1, 0x65, 3, 4, 2, 1, 5, 0};
    private static final byte[] RSA = {0x30, 13, 6, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 13, 1, 1, 1, 5, 0};
    private static final byte[] DATA = {6, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 13, 1, 7, 1};
    private static final byte[] SIGNED_DATA = {6, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 13, 1, 7, 2};

    /** One DER element: the tag, the length of the parts, the parts. */
    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts)
            body.write(part, 0, part.length);
        int length = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (length >= 128) {
            int bytes = length > 0xffff ? 3 : length > 0xff ? 2 : 1;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--)
                out.write(length >> (8 * i));
        } else {
            out.write(length);
        }
        out.write(body.toByteArray(), 0, length);
        return out.toByteArray();
    }

    /** The files of documents being signed (by the id they were asked for) and of their signatures. */
    public static class FileStore {
        private final File dir;

        FileStore(File dir) {
            this.dir = dir;
        }

        public File createTempFile(String id) {
            dir.mkdirs();
            return new File(dir, id + ".pdf");
        }

        public File getDocumentFile(String id) {
            dir.mkdirs();
            return new File(dir, id + ".p7s");
        }

        public void clear() {
            File[] files = dir.listFiles();
            if (files != null)
                for (File file : files)
                    file.delete();
        }
    }

    public static class SignResult {
        /** Base64 of the signature and of the signer's certificate. */
        public final String signature;
        public final String certificate;

        SignResult(String signature, String certificate) {
            this.signature = signature;
            this.certificate = certificate;
        }
    }

    public static class ExportResult {
        public final File file;

        ExportResult(File file) {
            this.file = file;
        }
    }
}

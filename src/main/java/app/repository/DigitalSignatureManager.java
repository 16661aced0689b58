/*
 * Wraps the digital signature backend and the local signing helper behind calls that return
 * LiveResponse values. Network operations (download, info, register, finalize) go through
 * DigitalSignatureService and are converted with LiveResponses and errorMapper. Signing,
 * certificate reading, export and session clearing go to the shared SigningHelper. Downloaded
 * documents are written into signingHelper.fileStore by saveDocument, exportDocument reads the
 * matching file back from the same store, and clearCache empties it. The constructor initializes
 * the helper for the stored user before any other call can run.
 */
package app.repository;

import error.ErrorMapper;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.Base64FileWriter;
import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;
import app.helpers.PreferenceStore;
import app.network.api.DigitalSignatureService;

import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureFinalizeRequest;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureInfoResponse;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignaturePaymentInfo;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureRegisterRequest;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureRegisterResponse;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureUserInfo;
import co.dalvevel.izmb.api.model.sign.DigitalSignDocument;
import co.dalvevel.izmb.api.model.sign.DownloadDocumentResponse;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import dates.DateFormatter;

import signing.ExportCallback;
import signing.SigningHelper;

import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

public class DigitalSignatureManager {
    private final DigitalSignatureService digitalSignatureService;
    private final SigningHelper signingHelper;
    private final ErrorMapper errorMapper;
    private final PreferenceStore preferences;
    private final BankDao bankDao;
    private final UserDao userDao;
    private final BankCustomerDao bankCustomerDao;

    public DigitalSignatureManager(DigitalSignatureService digitalSignatureService, SigningHelper signingHelper,
                                   ErrorMapper errorMapper,
                                   PreferenceStore preferences, BankDao bankDao, UserDao userDao,
                                   BankCustomerDao bankCustomerDao) {
        this.digitalSignatureService = digitalSignatureService;
        this.signingHelper = signingHelper;
        this.errorMapper = errorMapper;
        this.preferences = preferences;
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.bankCustomerDao = bankCustomerDao;

        // Any exception here, including one from reading the user, is swallowed, so construction
        // always succeeds; later calls then run against whatever state the helper is in.
        try {
            signingHelper.initialize(userDao.getUser().getUsername());
        } catch (Exception ignored) {
            // initialization failure is ignored
        }

    }

    /**
     * The Base64 content goes into a temp file keyed by the requested id, but the returned
     * document carries the id from the response, and that is the id exportDocument later uses to
     * look up its file. An IOException propagates out to the mapping lambda in downloadDocument.
     */
    private DigitalSignDocument saveDocument(String id, DownloadDocumentResponse response) throws IOException {
        File tempFile = signingHelper.fileStore.createTempFile(id);
        Base64FileWriter.writeBase64ToFile(tempFile, response.getContent());
        return new DigitalSignDocument(response.getDocumentId(), tempFile, false);
    }

    /**
     * Empties the same fileStore that saveDocument writes into and exportDocument reads from.
     */
    public void clearCache() {
        signingHelper.fileStore.clear();
    }

    public LiveResponse<DigitalSignDocument> downloadDocument(final String id) {

        // The mapper runs saveDocument on the successful response body, so the result holds a file
        // on disk rather than the raw content.
        return LiveResponses.mapToLiveResponse(digitalSignatureService.downloadSignedPdf(id), errorMapper, t -> {
            return saveDocument(id, t);
        });
    }

    public LiveResponse<SigningHelper.SignResult> signData(String data, String password) {
        try {
            // The stored theme preference is passed to the helper; the constant is used only when
            // no value is stored.
            int selectedTheme = preferences.getIntOrDefault("SelectedTheme", 2132017164);
            SigningHelper.SignResult result = signingHelper.sign(data, password, selectedTheme);
            return LiveResponse.of(result);
        } catch (Exception exception) {
            return LiveResponse.of(exception);
        }
    }

    public LiveResponse<Void> finalizeSignature(String xOTPTimestamp, String password, String guid) {
        // The request tells the server whether local signing is disabled, by inverting isEnabled.
        boolean disabled = !signingHelper.isEnabled();
        DigitalSignatureFinalizeRequest request = new DigitalSignatureFinalizeRequest(password, guid, disabled);
        LiveResponse<Void> response = LiveResponses.toLiveResponse(
                digitalSignatureService.finalizeDigitalSignature(xOTPTimestamp, request),
                errorMapper);
        // The server reply body is discarded: success becomes SUCCEED_NO_DATA, and any other
        // status becomes the response's custom exception.
        if (response.isSucceeded()) {
            return LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA);
        } else {
            return LiveResponse.of(response.toCustomException());
        }
    }

    public LiveResponse<DigitalSignatureInfoResponse> getSignatureInfo() {
        return LiveResponses.toLiveResponse(digitalSignatureService.getDigitalSignatureInfo(), errorMapper);
    }

    public DigitalSignatureUserInfo getUserInfoFromCertificate() {
        try {
            // Returns null when signing is disabled, and also when any step below throws.
            if (!signingHelper.isEnabled())
                return null;
            Certificate certificate = signingHelper.getCertificate();
            String expiredDate = null;
            String id = null;
            String notBfore = null;
            String name = null;
            String lname = null;
            if (certificate instanceof X509Certificate) {
                notBfore = DateFormatter.format(((X509Certificate) certificate).getNotBefore()).toString();
                expiredDate = DateFormatter.format(((X509Certificate) certificate).getNotAfter()).toString();
                String subject = ((X509Certificate) certificate).getSubjectDN().toString();
                // The subject is split on commas, and each part is split on "=", keeping the piece
                // after the first "=". For a subject "SERIALNUMBER=123, GIVENNAME=A, SURNAME=B"
                // this gives id "123", name "A" and lname "B". A matching part without "=" throws,
                // and the method returns null. A later matching part overwrites an earlier one.
                String[] temps = subject.split(",");
                for (String temp : temps) {
                    if (temp.contains("SERIALNUMBER")) {
                        id = temp.split("=")[1];
                    }
                    if (temp.contains("GIVENNAME")) {
                        name = temp.split("=")[1];
                    }
                    if (temp.contains("SURNAME")) {
                        lname = temp.split("=")[1];
                    }
                }
            }

            // A missing given name or surname is concatenated as the text null, e.g. "A null". For
            // a non-X509 certificate, every field is null and the name is "null null".
            return new DigitalSignatureUserInfo(id, name + " " + lname, expiredDate, notBfore);
        } catch (Exception e) {
            return null;
        }
    }

    public LiveResponse<DigitalSignatureRegisterResponse> registerSignature(String accountPan,
                                                                            String cardExpirationYear, String cardExpirationMonth, String secondPass,
                                                                            long hsmAmount, String guid) {

        // The bank is looked up by a fixed swift code, not by the current bank.
        String swiftCode = bankDao.findBySwiftCode("IRZAIR").getSwiftCode();
        BankCustomer activeCustomer = bankCustomerDao.findActive();
        // The cif is sent as null when no customer is active.
        String cif = activeCustomer != null ? activeCustomer.getCif() : null;
        User user = userDao.getUser();
        String time = CryptoUtils.currentTimeOffset(user);
        String encryptedSecondPass = CryptoUtils.encryptForUser(secondPass, user);
        // The HMAC covers the time offset, the amount, the card number and a fixed literal suffix.
        // For example, time "T", amount 5000 and pan "P" give "T5000Pnullnullnull". The same time
        // value is passed with the signature to registerDigitalSignature, so both must come from
        // this one call.
        String signature = CryptoUtils.hmacForUser(time + hsmAmount + accountPan
                + "nullnullnull", user);

        // The second password is sent only in its user-encrypted form, and the payment type is the
        // fixed literal "card".
        DigitalSignaturePaymentInfo digitalSignaturePaymentInfo = new DigitalSignaturePaymentInfo(swiftCode, cardExpirationYear, cardExpirationMonth,
                accountPan, "card", encryptedSecondPass, cif, hsmAmount);
        DigitalSignatureRegisterRequest digitalSignatureRegisterRequest = new DigitalSignatureRegisterRequest(guid, digitalSignaturePaymentInfo);

        return LiveResponses.toLiveResponse(digitalSignatureService.registerDigitalSignature(signature, time, digitalSignatureRegisterRequest), errorMapper);
    }

    public void clearSession() {
        signingHelper.clearSession();
    }

    public SigningHelper.ExportResult exportDocument(DigitalSignDocument document, ExportCallback callback) {
        // The target file is found in fileStore by the document's id, which saveDocument took from
        // the download response.
        File pkcsFile = signingHelper.fileStore.getDocumentFile(document.getId());
        signingHelper.export(document.getDocument(), pkcsFile, callback);
        // Returns null whatever the export does, so callers cannot use the return value.
        return null;
    }
}

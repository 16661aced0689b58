/*
 * Bank server stand-in: the digital signature (DigitalSignatureService) and the certificate
 * authority the signature provider's authentication sends its request to. The price of a
 * signature (getDigitalSignatureInfo); paying it by card (registerDigitalSignature: the hmac of
 * the request, the card's PIN2, CVV2 and expiry are checked, the card's deposit pays), which gives
 * an access token for the certificate authority; the authority issues, for a certificate signing
 * request (PKCS#10) with that token, an X.509 certificate naming the customer (SERIALNUMBER
 * national code, GIVENNAME, SURNAME), signed with its own key and kept with the request;
 * finalizeDigitalSignature closes the payment: reversed (money back) when asked, else done, and
 * then the customer's signature contract waits to be signed under the payment's follow-up code
 * (downloadSignedPdf serves it, a PDF naming the customer and the certificate's serial).
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

final class SignatureArea {

    /** The price of a signature, in rials. */
    private static final long COST = 2_500_000;

    /** A paid registration: its ids, the token for the authority, and what became of it. */
    static final class Registration {
        final String processId = Crypto.random(16);
        final String txSerial = Crypto.digits(12);
        final String traceNumber = Crypto.digits(6);
        final String followupCode = Crypto.digits(10);
        final String accessToken = Crypto.random(32);
        final String refreshToken = Crypto.random(32);
        final Bank.Customer customer;
        final Bank.Card card;
        final long amount;
        byte[] csr;
        byte[] certificate;
        String status = "PAID";

        Registration(Bank.Customer customer, Bank.Card card, long amount) {
            this.customer = customer;
            this.card = card;
            this.amount = amount;
        }
    }

    private final Bank bank;
    private final KeyPair authority;
    private final X500Name authorityName = new X500Name("CN=Bank Signature CA");
    private final Map<String, Registration> registrations = new HashMap<>();
    /** The documents waiting to be signed, by id: their customer and PDF. */
    private final Map<String, Bank.Customer> documentOwners = new HashMap<>();
    private final Map<String, byte[]> documents = new HashMap<>();

    SignatureArea(Bank bank) {
        this.bank = bank;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            authority = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void register(BankServer server) {
        server.route("GET", "auto/digital-sign/data", this::info);
        server.route("POST", "digital-sign/register", this::registerSignature);
        server.route("POST", "digital-sign/certificate", this::certificate);
        server.route("POST", "digital-sign/finalize/{processId}", this::finalizeSignature);
        server.route("GET", "auto/digital-sign/download-pdf/{id}", this::download);
    }

    private Bank.Customer customer(Call call) {
        Bank.Customer customer = bank.customerByMobile(call.device().user.mobile);
        if (customer == null) throw new ApiError(404, "not.found", "مشتری یافت نشد");
        return customer;
    }

    /** -> DigitalSignatureInfoResponse (cost). */
    private JsonElement info(Call call) {
        customer(call);
        JsonObject response = BankServer.ok();
        response.addProperty("cost", COST);
        return response;
    }

    /** DigitalSignatureRegisterRequest (kycToken, paymentInfo), headers hmac and t -> DigitalSignatureRegisterResponse. */
    private synchronized JsonElement registerSignature(Call call) {
        Bank.Device device = call.device();
        Bank.Customer customer = customer(call);
        JsonObject request = call.json();
        JsonObject payment = request.getAsJsonObject("paymentInfo");
        bank.checkSwift(Bank.string(payment, "bank"));
        long amount = payment.get("amount").getAsLong();
        String pan = Bank.string(payment, "source");
        if (!hmac(device.secret, call.header("t") + amount + pan + "nullnullnull").equals(call.header("hmac")))
            throw new ApiError(400, "invalid.hmac", "امضای درخواست نامعتبر است");
        if (Bank.string(request, "kycToken") == null)
            throw new ApiError(400, "kyc.required", "احراز هویت انجام نشده است");
        if (amount != COST)
            throw new ApiError(400, "invalid.amount", "مبلغ پرداخت با هزینه امضا برابر نیست");
        Bank.Card card = bank.card(pan, device, Bank.string(payment, "sourcePin"),
                Bank.string(payment, "sourceCvv2"), Bank.string(payment, "sourceExpiration"));
        if (!customer.deposits.contains(card.deposit))
            throw new ApiError(400, "invalid.card", "اطلاعات کارت اشتباه است");
        if (card.deposit.availableBalance() < amount)
            throw new ApiError(400, "insufficient.balance", "موجودی کافی نیست");
        Bank.turnover(card.deposit, -amount, "هزینه امضای دیجیتال", null);
        Registration registration = new Registration(customer, card, amount);
        registrations.put(registration.processId, registration);
        Bank.log("signature paid by card " + pan + ": " + amount + ", process " + registration.processId);

        JsonObject response = BankServer.ok();
        response.addProperty("accessToken", registration.accessToken);
        response.addProperty("refreshToken", registration.refreshToken);
        response.addProperty("processId", registration.processId);
        response.addProperty("txSerial", registration.txSerial);
        response.addProperty("traceNumber", registration.traceNumber);
        response.addProperty("followupCode", registration.followupCode);
        response.addProperty("amount", amount);
        return response;
    }

    /** The authority: {csr} (Base64 PKCS#10) with Authorization Bearer accessToken -> {certificate} (Base64 X.509). */
    private synchronized JsonElement certificate(Call call) {
        String authorization = call.header("Authorization");
        Registration registration = null;
        for (Registration paid : registrations.values())
            if (("Bearer " + paid.accessToken).equals(authorization)) registration = paid;
        if (registration == null || !"PAID".equals(registration.status) || registration.certificate != null)
            throw new ApiError(401, "invalid.token", "توکن صدور گواهی نامعتبر است");
        try {
            byte[] csr = Base64.getDecoder().decode(Bank.string(call.json(), "csr"));
            CertificationRequest request = CertificationRequest.getInstance(csr);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                    request.getCertificationRequestInfo().getSubjectPublicKeyInfo().getEncoded()));
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(publicKey);
            verifier.update(request.getCertificationRequestInfo().getEncoded());
            if (!verifier.verify(request.getSignature().getOctets()))
                throw new ApiError(400, "invalid.csr", "درخواست گواهی نامعتبر است");

            String[] names = registration.customer.name.split(" ", 2);
            X500NameBuilder subject = new X500NameBuilder(BCStyle.INSTANCE)
                    .addRDN(BCStyle.SERIALNUMBER, registration.customer.nationalCode)
                    .addRDN(BCStyle.GIVENNAME, names[0])
                    .addRDN(BCStyle.SURNAME, names.length > 1 ? names[1] : "");
            AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption);
            long now = System.currentTimeMillis();
            V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
            tbs.setSerialNumber(new ASN1Integer(new BigInteger(registration.txSerial)));
            tbs.setSignature(algorithm);
            tbs.setIssuer(authorityName);
            tbs.setStartDate(new Time(new Date(now - 60_000)));
            tbs.setEndDate(new Time(new Date(now + 365L * 86_400_000)));
            tbs.setSubject(subject.build());
            tbs.setSubjectPublicKeyInfo(request.getCertificationRequestInfo().getSubjectPublicKeyInfo());
            TBSCertificate certificate = tbs.generateTBSCertificate();
            ASN1EncodableVector parts = new ASN1EncodableVector();
            parts.add(certificate);
            parts.add(algorithm);
            parts.add(new DERBitString(sign(authority.getPrivate(), certificate.getEncoded())));
            registration.csr = csr;
            registration.certificate = new DERSequence(parts).getEncoded();
        } catch (ApiError e) {
            throw e;
        } catch (Exception e) {
            throw new ApiError(400, "invalid.csr", "درخواست گواهی نامعتبر است");
        }
        Bank.log("certificate " + registration.txSerial + " issued for " + registration.customer.username);
        JsonObject response = new JsonObject();
        response.addProperty("certificate", Base64.getEncoder().encodeToString(registration.certificate));
        return response;
    }

    /** DigitalSignatureFinalizeRequest (traceNumber, txSerial, reverse) -> BasicResponse. */
    private synchronized JsonElement finalizeSignature(Call call) {
        Bank.Customer customer = customer(call);
        JsonObject request = call.json();
        Registration registration = registrations.get(call.var("processId"));
        if (registration == null || registration.customer != customer || !"PAID".equals(registration.status)
                || !registration.traceNumber.equals(Bank.string(request, "traceNumber"))
                || !registration.txSerial.equals(Bank.string(request, "txSerial")))
            throw new ApiError(404, "not.found", "درخواست امضا یافت نشد");
        if (request.get("reverse").getAsBoolean()) {
            Bank.turnover(registration.card.deposit, registration.amount, "برگشت هزینه امضای دیجیتال", null);
            registration.status = "REVERSED";
        } else {
            if (registration.certificate == null)
                throw new ApiError(400, "no.certificate", "گواهی امضا صادر نشده است");
            registration.status = "DONE";
            documentOwners.put(registration.followupCode, customer);
            documents.put(registration.followupCode, pdf("Digital signature contract " + registration.followupCode
                    + ": " + customer.foreignName + ", certificate " + registration.txSerial));
        }
        Bank.log("signature process " + registration.processId + " " + registration.status);
        return BankServer.ok();
    }

    /** -> DownloadDocumentResponse (content: Base64 PDF, documentId). */
    private synchronized JsonElement download(Call call) {
        Bank.Customer customer = customer(call);
        String id = call.var("id");
        if (documentOwners.get(id) != customer)
            throw new ApiError(404, "not.found", "سند یافت نشد");
        JsonObject response = BankServer.ok();
        response.addProperty("content", Base64.getEncoder().encodeToString(documents.get(id)));
        response.addProperty("documentId", id);
        return response;
    }

    /** A one-page PDF showing the line of text. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 40 760 Td (" + text.replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(UTF_8);
    }

    private static byte[] sign(PrivateKey key, byte[] data) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }

    /** The app's request hmac (CryptoUtils.hmacForUser): HMAC-SHA256 with the device secret, Base64. */
    static String hmac(String secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

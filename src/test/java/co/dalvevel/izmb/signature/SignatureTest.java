/*
 * Runs the digital signature activity end to end against the test server set up by AppTest: the
 * status screen's price, paying for a certificate with an identity (KYC) token and a card PIN,
 * revoking the issued certificate, signing a fetched contract, and two refusals. The helpers open
 * the activity from an intent, find the navigation fragment currently shown, and gather text from
 * dialog fragments at any depth. payToReceipt and authenticate chain these into the purchase flow
 * the tests share. Each test first registers and logs in to the bank, then checks both the screens
 * and the server's state, such as the deposit balance. The signing test parses the PKCS#7 output
 * with Bouncy Castle's ASN.1 classes and verifies it against the document using the certificate
 * inside it.
 */
package co.dalvevel.izmb.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.fragment.NavHostFragment;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.signature.DigitalSignatureActivity;

import java.io.File;
import java.nio.file.Files;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/** The digital signature: its status, paying for the certificate, signing a document. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest extends AppTest {
    /** Nothing in the app opens the signature screens: they start from an intent, as the issue says. */
    private static DigitalSignatureActivity open(Intent intent) {
        // setup() drives the activity to resumed; idling the main looper then runs posted work,
        // such as navigation and LiveData updates, before the caller looks at the screen.
        DigitalSignatureActivity activity = Robolectric.buildActivity(DigitalSignatureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static DigitalSignatureActivity openStatus() {
        // With no deep-link data, the navigation host shows the graph's start destination, which
        // these tests use as the status screen.
        return open(new Intent(RuntimeEnvironment.getApplication(), DigitalSignatureActivity.class));
    }

    private static Fragment shown(FragmentActivity activity) {
        // Idles first so any pending navigation has committed; the primary navigation fragment of
        // the NavHostFragment's child manager is the destination now shown.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The text the dialogs shown in the activity or its fragments hold. */
    private static String dialogs(androidx.fragment.app.FragmentManager manager) {
        // Recurses into each fragment's child manager because a dialog opened by a fragment lives
        // there, not in the activity's manager; a DialogFragment whose dialog is null adds no
        // text.
        StringBuilder all = new StringBuilder();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null)
                all.append(StartApp.text(((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().getDecorView()));
            all.append(dialogs(fragment.getChildFragmentManager()));
        }
        return all.toString();
    }

    private static boolean waitForDialog(FragmentActivity activity, String message) throws Exception {
        // The result of waitFor is not used; checking again means a timeout gives false for the
        // caller to assert on.
        StartApp.waitFor(() -> dialogs(activity.getSupportFragmentManager()).contains(message));
        return dialogs(activity.getSupportFragmentManager()).contains(message);
    }

    /** From the status screen with no signature: identity (KYC) token, the card, the receipt; returns the activity at the receipt. */
    static DigitalSignatureActivity payToReceipt(String pin2) throws Exception {
        DigitalSignatureActivity activity = openStatus();
        Fragment status = shown(activity);
        // Accepting on the status screen starts the KYC activity for a result.
        status.requireView().findViewById(R.id.btn_accept).performClick();
        // the KYC screen hands back its token (the identity check is the KYC area's job)
        Intent kyc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("co.dalvevel.izmb.ui.kyc.KYCActivity", kyc.getComponent().getClassName());
        // Delivers the token as if the KYC screen had returned RESULT_OK with a "token" extra,
        // which moves navigation on to the payment screen.
        shadowOf(activity).receiveResult(kyc, Activity.RESULT_OK, new Intent().putExtra("token", "kyc-0012345678"));
        Fragment payment = shown(activity);
        Spinner cards = payment.requireView().findViewById(R.id.cards_spinner);
        // The card spinner fills asynchronously from the server; accepting before it has items
        // would leave no card selected.
        StartApp.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        payment.requireView().findViewById(R.id.btn_accept).performClick();
        // The refusal test passes a PIN the server rejects, so the flow stops at an error dialog
        // instead of a receipt.
        StartApp.cardInfo(activity, pin2);
        return activity;
    }

    /** Accepts the receipt: the provider's authentication has the certificate issued, then the payment is finalized. */
    static void authenticate(DigitalSignatureActivity activity) throws Exception {
        shown(activity).requireView().findViewById(R.id.btn_accept).performClick();
        // peek leaves the intent queued, so the following call can still find it; the copy is kept
        // to pass to returnResult.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity enroll = StartApp.follow(activity);
        StartApp.returnResult(activity, enroll, started);
    }

    @Test
    public void withNoSignatureTheStatusShowsItsPrice() throws Exception {
        StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        DigitalSignatureActivity activity = openStatus();
        // The price shown with thousands separators.
        assertTrue(StartApp.waitForText(activity, "2,500,000"));
        // The signature details stay hidden while no certificate exists.
        assertEquals(View.GONE, activity.findViewById(R.id.group_signature).getVisibility());
    }

    @Test
    public void payingForTheCertificateGivesItsReceiptAndTheSigner() throws Exception {
        StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        DigitalSignatureActivity activity = payToReceipt("54321");
        assertTrue(StartApp.waitForText(activity, "2,500,000"));
        // The receipt's text is captured before authenticate moves the screen on.
        String receipt = StartApp.text(activity.getWindow().getDecorView());
        authenticate(activity);
        // back at the status screen, which now shows the certificate the authority issued
        assertTrue(StartApp.waitForText(activity, "0012345678"));
        assertTrue(StartApp.waitForText(activity, "علی رضایی"));
        assertTrue(receipt, receipt.contains("2,500,000"));
        // the card's deposit paid for it
        assertEquals(152_450_000L - 2_500_000L, server.bank().balance("1101-810-2345671-1"));

        // revoking closes the signing session: the status offers a new signature again
        activity.findViewById(R.id.btn_revoke).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Revoking first asks for confirmation through a MyAlertDialog held in the current
        // fragment's child manager; button1 is the dialog's positive button.
        co.dalvevel.izmb.ui.common.MyAlertDialog confirm = null;
        for (Fragment fragment : shown(activity).getChildFragmentManager().getFragments())
            if (fragment instanceof co.dalvevel.izmb.ui.common.MyAlertDialog) confirm = (co.dalvevel.izmb.ui.common.MyAlertDialog) fragment;
        assertNotNull(confirm);
        confirm.getDialog().findViewById(android.R.id.button1).performClick();
        // The description group becoming visible again marks the status reloaded with no
        // signature.
        StartApp.waitFor(() -> activity.findViewById(R.id.group_description).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.group_signature).getVisibility());
    }

    @Test
    public void aDocumentIsSignedWithTheIssuedCertificate() throws Exception {
        StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        DigitalSignatureActivity paid = payToReceipt("54321");
        assertTrue(StartApp.waitForText(paid, "2,500,000"));
        // the contract to sign is filed under the payment's follow-up code, which the receipt shows
        String followupCode = StartApp.text(paid.getWindow().getDecorView()).replaceAll("(?s).*?\\b(\\d{10})\\b.*", "$1");
        authenticate(paid);
        assertTrue(StartApp.waitForText(paid, "0012345678"));

        // Builds the intent a deep link to signDocumentFragment would carry; editIntentAt(0)
        // returns the activity's intent so its data can carry the follow-up code as the "id" query
        // parameter.
        Intent sign = new NavDeepLinkBuilder(RuntimeEnvironment.getApplication())
                .setComponentName(DigitalSignatureActivity.class)
                .setGraph(R.xml.digital_signature_nav_graph)
                .setDestination(R.id.signDocumentFragment)
                .createTaskStackBuilder().editIntentAt(0)
                .setData(new Uri.Builder().appendQueryParameter("id", followupCode).build());
        DigitalSignatureActivity activity = open(sign);
        Fragment signing = shown(activity);
        File document = new File(activity.getCacheDir(), "signing/" + followupCode + ".pdf");
        // The document downloads asynchronously; a non-empty file means its content has arrived
        // before signing is accepted.
        StartApp.waitFor(() -> document.length() > 0);
        signing.requireView().findViewById(R.id.btn_accept).performClick();
        StartApp.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());

        // the detached PKCS#7 signature verifies the document with the certificate the authority issued
        byte[] pkcs7 = Files.readAllBytes(new File(activity.getCacheDir(), "signing/" + followupCode + ".p7s").toPath());
        // ContentInfo is a SEQUENCE of contentType and a [0]-tagged content, whose base object is
        // the SignedData sequence. In that sequence, index 3 is the [0] certificates field and
        // index 4 is signerInfos, a layout that holds when certificates are present and CRLs are
        // absent.
        ASN1Sequence signedData = ASN1Sequence.getInstance(((ASN1TaggedObject) ASN1Sequence.getInstance(pkcs7).getObjectAt(1)).getBaseObject());
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new java.io.ByteArrayInputStream(((ASN1TaggedObject) signedData.getObjectAt(3)).getBaseObject().toASN1Primitive().getEncoded()));
        // In a SignerInfo without signed attributes, index 4 is the signature itself, computed
        // directly over the document bytes; this is why the verifier below is fed the raw file.
        ASN1Sequence signerInfo = (ASN1Sequence) ((ASN1Set) signedData.getObjectAt(4)).getObjectAt(0);
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(certificate.getPublicKey());
        verifier.update(Files.readAllBytes(document.toPath()));
        assertTrue(verifier.verify(ASN1OctetString.getInstance(signerInfo.getObjectAt(4)).getOctets()));
        // The issued certificate must carry the KYC number as its subject's SERIALNUMBER.
        assertTrue(certificate.getSubjectDN().toString().contains("SERIALNUMBER=0012345678"));
    }

    @Test
    public void withoutACertificateNothingIsSignedAndAWrongCardPinIsRefused() throws Exception {
        StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        // Same deep link with an arbitrary id, opened before any certificate has been issued.
        Intent sign = new NavDeepLinkBuilder(RuntimeEnvironment.getApplication())
                .setComponentName(DigitalSignatureActivity.class)
                .setGraph(R.xml.digital_signature_nav_graph)
                .setDestination(R.id.signDocumentFragment)
                .createTaskStackBuilder().editIntentAt(0)
                .setData(new Uri.Builder().appendQueryParameter("id", "1234567890").build());
        assertTrue(waitForDialog(open(sign), "امضای معتبری وجود ندارد"));

        // "11111" is a PIN the server refuses, so payment stops at the card-information error.
        DigitalSignatureActivity activity = payToReceipt("11111");
        assertTrue(waitForDialog(activity, "اطلاعات کارت اشتباه است"));
        // The balance stays at its seeded 152,450,000, so nothing was charged.
        assertEquals(152_450_000L, server.bank().balance("1101-810-2345671-1"));
    }
}

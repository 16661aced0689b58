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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.fragment.NavHostFragment;

import co.dalvevel.izmb.Phone;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.BankServer;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import co.dalvevel.izmb.AppRunner;

/** The digital signature: its status, paying for the certificate, signing a document. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignatureTest {
    private final BankServer server = new BankServer();

    @Before
    public void startServer() throws Exception {
        Phone.setUp();
        server.start(BankServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Nothing in the app opens the signature screens: they start from an intent, as the issue says. */
    private static DigitalSignatureActivity open(Intent intent) {
        DigitalSignatureActivity activity = Robolectric.buildActivity(DigitalSignatureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static DigitalSignatureActivity openStatus() {
        return open(new Intent(RuntimeEnvironment.getApplication(), DigitalSignatureActivity.class));
    }

    private static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static String text(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                all.append(text(((android.view.ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** From the status screen with no signature: identity (KYC) token, the card, the receipt; returns the activity at the receipt. */
    static DigitalSignatureActivity payToReceipt(String pin2) throws Exception {
        DigitalSignatureActivity activity = openStatus();
        Fragment status = shown(activity);
        status.requireView().findViewById(R.id.btn_accept).performClick();
        // the KYC screen hands back its token (the identity check is the KYC area's job)
        Intent kyc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("co.dalvevel.izmb.ui.kyc.KYCActivity", kyc.getComponent().getClassName());
        shadowOf(activity).receiveResult(kyc, Activity.RESULT_OK, new Intent().putExtra("token", "kyc-0012345678"));
        Fragment payment = shown(activity);
        Spinner cards = payment.requireView().findViewById(R.id.cards_spinner);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        payment.requireView().findViewById(R.id.btn_accept).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity cardInfo = StartApp.follow(activity);
        cardInfo.<EditText>findViewById(R.id.cvv2_text).setText("482");
        cardInfo.<EditText>findViewById(R.id.expiration_year_text).setText("06");
        cardInfo.<EditText>findViewById(R.id.expiration_month_text).setText("08");
        cardInfo.<EditText>findViewById(R.id.password_text).setText(pin2);
        cardInfo.findViewById(R.id.accept_button).performClick();
        StartApp.returnResult(activity, cardInfo, started);
        return activity;
    }

    /** Accepts the receipt: the provider's authentication has the certificate issued, then the payment is finalized. */
    static void authenticate(DigitalSignatureActivity activity) throws Exception {
        shown(activity).requireView().findViewById(R.id.btn_accept).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity enroll = StartApp.follow(activity);
        StartApp.returnResult(activity, enroll, started);
    }

    @Test
    public void withNoSignatureTheStatusShowsItsPrice() throws Exception {
        StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        DigitalSignatureActivity activity = openStatus();
        assertTrue(StartApp.waitForText(activity, "2,500,000"));
        assertEquals(View.GONE, activity.findViewById(R.id.group_signature).getVisibility());
    }

    @Test
    public void payingForTheCertificateGivesItsReceiptAndTheSigner() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        DigitalSignatureActivity activity = payToReceipt("54321");
        assertTrue(StartApp.waitForText(activity, "2,500,000"));
        String receipt = text(activity.getWindow().getDecorView());
        authenticate(activity);
        // back at the status screen, which now shows the certificate the authority issued
        assertTrue(StartApp.waitForText(activity, "0012345678"));
        assertTrue(StartApp.waitForText(activity, "علی رضایی"));
        assertTrue(receipt, receipt.contains("2,500,000"));
        // the card's deposit paid for it
        main.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabs).getTabAt(0).select();
        assertTrue(StartApp.waitForText(main, "149,950,000"));
    }
}

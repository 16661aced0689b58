package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The 'pol' (instant) transfer widget: the app gets a widget token for "pol" from the stand-in and
 * hands off to the payment gateway's page (an outside host, not served here) with the token and
 * the bank session; the test checks the address the gateway screen loads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PolTransferTest extends AppTest {
    @Test
    public void thePolTransferOpensTheGatewayPageWithTheWidgetTokenAndBankSession() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity gateway = StartApp.tapWidget(main, main.getString(R.string.pol_transfer));
        assertEquals(PaymentGatewayActivity.class, gateway.getClass());
        assertEquals(main.getString(R.string.instant_transfer), gateway.getIntent().getStringExtra("Title"));

        Uri url = Uri.parse(shadowOf(webView(gateway.getWindow().getDecorView())).getLastLoadedUrl());
        assertEquals("https", url.getScheme());
        assertEquals("mobile.paygate.example", url.getHost());
        assertEquals("/auto/lv/thirdparty/wrap", url.getPath());
        assertEquals("OTCPRD", url.getQueryParameter("t"));
        assertEquals("/widget/frame/instanttransfer", url.getQueryParameter("tu"));
        assertTrue(url.toString(), url.getQueryParameter("auth").matches("[0-9A-Za-z]{32}"));
        assertTrue(url.toString(), url.getQueryParameter("session").matches("[0-9A-Za-z]{32}"));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView)
            return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }
}

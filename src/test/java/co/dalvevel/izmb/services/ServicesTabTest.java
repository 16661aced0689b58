package co.dalvevel.izmb.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The services tab: the widgets and folders the server lists for it, each opened in the app. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesTabTest extends AppTest {

    private static Uri loaded(Activity page) {
        return Uri.parse(shadowOf(page.<WebView>findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theTabShowsTheServersWidgetsAndOpensAWidgetWithItsTokenAndAFolderWithItsPage() throws Exception {
        Activity main = StartApp.register(server);
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.services);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.waitForText(main, "بیمه"));
        assertTrue(StartApp.shows(main.findViewById(R.id.list2), "عوارض"));
        assertTrue(StartApp.shows(main.findViewById(R.id.list2), "خدمات خودرو"));
        StartApp.screenshot(main, new java.io.File("target/screenshots/services-tab.png"));

        // a widget that needs the bank login is locked until then
        StartApp.clickText(main.findViewById(R.id.list2), "بیمه");
        assertEquals(main.getString(2131952221),
                ShadowToast.getLatestToast().getView().<TextView>findViewById(android.R.id.message).getText().toString());

        // one that doesn't opens the gateway's page with the token the server issued for it
        Activity tolls = StartApp.tapWidget(main, "عوارض");
        assertEquals(PaymentGatewayActivity.class, tolls.getClass());
        Uri page = loaded(tolls);
        assertTrue(page.toString().startsWith("http://127.0.0.1:8777/gateway/tolls?"));
        assertFalse(page.getQueryParameter("auth").isEmpty());
        assertEquals(null, page.getQueryParameter("session"));

        // a folder opens its own page of services
        Activity folder = StartApp.tapWidget(main, "خدمات خودرو");
        assertEquals(GatewayActivity.class, folder.getClass());
        assertEquals("http://127.0.0.1:8777/gateway/folder/car", loaded(folder).toString());
        assertTrue(StartApp.shows(folder.findViewById(R.id.toolbar_title), "خدمات خودرو"));

        // once logged in to the bank, the locked widget opens with the bank session as well
        StartApp.bankLogin(main, "rezaei", "Rz@12345");
        Activity insurance = StartApp.tapWidget(main, "بیمه");
        assertEquals(PaymentGatewayActivity.class, insurance.getClass());
        assertFalse(loaded(insurance).getQueryParameter("auth").isEmpty());
        assertFalse(loaded(insurance).getQueryParameter("session").isEmpty());
    }
}

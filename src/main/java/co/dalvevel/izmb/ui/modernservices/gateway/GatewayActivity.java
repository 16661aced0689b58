/*
 * Loads a web page into a WebView inside the app. onCreate reads the page address and the screen
 * title from the launching intent, using the keys returned by urlExtra and titleExtra, so a
 * subclass can read its extras under other keys.
 */
package co.dalvevel.izmb.ui.modernservices.gateway;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

/** Shows the page given in the "url" extra inside the app, under the "title" extra. */
public class GatewayActivity extends BaseActivity {

    /**
     * Overridable key lookups that onCreate calls each time.
     */
    protected String urlExtra() {
        return "url";
    }

    protected String titleExtra() {
        return "title";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway);
        setTitle(getIntent().getStringExtra(titleExtra()));

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link navigation load in this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(urlExtra()));
    }
}

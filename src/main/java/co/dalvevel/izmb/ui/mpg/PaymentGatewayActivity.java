package co.dalvevel.izmb.ui.mpg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

/**
 * Opens a payment gateway or service page (the "Url" extra) inside the app, titled with the
 * "Title" extra when one is given.
 */
public class PaymentGatewayActivity extends BaseActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway);
        String title = getIntent().getStringExtra("Title");
        if (title != null)
            setTitle(title);

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("Url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }
}

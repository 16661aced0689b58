/*
 * Fetches a widget token for the key "pol" through HomeViewModel and opens PaymentGatewayActivity
 * on a URL carrying it, then finishes. onCreate builds the progress dialog and view model, then
 * calls loadWidgetToken, which shows the dialog and observes the LiveResponse.
 * handleWidgetResponse dismisses the dialog once a finished response arrives and lets
 * ResponseHandler choose the success path, which launches the gateway, or showWidgetError, which
 * shows an ErrorDialog given finish as its callback.
 */
package co.dalvevel.izmb.ui.transfer;

import screen.HomeViewModel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;
import co.dalvevel.izmb.widget.ErrorDialog;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class PolTransferActivity extends BaseActivity implements HasSupportFragmentInjector {

    private HomeViewModel viewModel;
    /**
     * Package-visible so PolTransferInjector can set it; it must be set before onCreate, which
     * hands it to ViewModelProvider.
     */
    ViewModelProvider.Factory viewModelFactory;

    ResponseHandler responseHandler;
    private ProgressDialog progressDialog;


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }


    private void loadWidgetToken() {
        progressDialog.show();
        viewModel.getWidgetToken("pol").observe(this, this::handleWidgetResponse);
    }

    // The token is read from the observed response, not from the handler's argument
    private void onWidgetTokenLoaded(LiveResponse liveResponse, LiveResponse model) {
        launchInstantTransfer(((WidgetTokenResponse) liveResponse.getData()).getData());
    }

    private void showWidgetError(LiveResponse model) {
        ErrorDialog.newInstanceWithCallback(model.getError(), this::finish)
                .show(getSupportFragmentManager(), null);
    }

    private void handleWidgetResponse(LiveResponse liveResponse) {
        // Null and in-progress emissions are ignored, so the dialog stays up and neither callback
        // fires until a finished response arrives.
        if (liveResponse == null || liveResponse.isInProgress()) return;
        if (liveResponse.isNotInProgress()) {
            progressDialog.dismiss();
        }
        // ResponseHandler chooses between the success lambda and showWidgetError for the same
        // LiveResponse.
        responseHandler.handleResponseWithFallback(this,
                model -> onWidgetTokenLoaded(liveResponse, model),
                this::showWidgetError, liveResponse);
    }

    private void openPaymentGateway(String title, String token, String next) {
        Uri.Builder uriBuilder = Uri.parse("https://mobile.paygate.example/auto/lv/thirdparty/wrap?t=OTCPRD&tu=/widget/frame/instanttransfer")
                .buildUpon()
                .appendQueryParameter("auth", token);

        // The session parameter is appended only for a non-null, non-empty payment token;
        // otherwise the URL carries auth alone.
        if (next != null && !next.isEmpty()) {
            uriBuilder.appendQueryParameter("session", next).build();
        }

        startActivity(new Intent(this, PaymentGatewayActivity.class)
                .putExtra("Url", uriBuilder.build().toString())
                .putExtra("Title", title));
    }



    private void launchInstantTransfer(String token) {
        openPaymentGateway(getString(R.string.instant_transfer), token, viewModel.getPaymentToken());
        // The activity finishes right after starting the gateway, so going back from the gateway
        // does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_club);

        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.info_update));

        // The view model must exist before loadWidgetToken observes it, and the dialog before it
        // is shown, so these steps keep this order.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(HomeViewModel.class);


        loadWidgetToken();
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }
}

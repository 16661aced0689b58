/*
 * Hosts the identity-verification flow inside a navigation host. Back presses and the toolbar's
 * cancel icon both open a confirmation dialog, and the finish menu item is hidden on the help
 * step. onCreate builds the two view models from the injected factory and hands the "app_key"
 * extra to KycViewModel. onPostCreate then binds views and starts observing loading and verify
 * state, so the view models must exist before setupViews runs. A verified response either returns
 * the kyc token as the result or, when the intent carries a data URI, fetches a widget token for
 * the "scope" extra and opens the payment gateway.
 */
package co.dalvevel.izmb.ui.kyc;

import screen.HomeViewModel;

import app.common.KycViewModel;

import dagger.android.support.HasSupportFragmentInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.sdk.shenas.model.verify.Verify;

public class KYCActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.nav_host)
    FragmentContainerView navHost;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;
    /**
     * Created in setupViews. toggleProgress relies on it being set, which holds because the
     * loading observer is registered only after it is created.
     */
    private ProgressDialog progressDialog;
    private KycViewModel viewModel;
    private HomeViewModel homeViewModel;
    /**
     * Null until onCreateOptionsMenu runs, so hideMenuItem and showMenuItem skip destination
     * changes that arrive before the menu is inflated.
     */
    private MenuItem menuItem;

    private void showExitDialog() {
        // One callback only dismisses the dialog and the other also finishes the activity. Which
        // button fires which is decided inside MyAlertDialog.
        MyAlertDialog.create(getString(R.string.cancel),
                getString(R.string.cancelling),
                getString(R.string.yes),
                getString(R.string.no),
                KYCActivity::dismissDialog,
                this::dismissDialogAndFinish)
                .show(getSupportFragmentManager(), null);
    }

    private void hideMenuItem() {
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    private void setupViews() {
        ButterKnife.bind(this);
        // The listener also fires for the start destination, so the title and menu visibility
        // follow the current step from the first screen on.
        Navigation.findNavController(this, R.id.nav_host)
                .addOnDestinationChangedListener(this::onNavigationChanged);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setNavigationIcon(R.drawable.ic_cancel);
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.please_wait));

        // Loading state drives the progress dialog. Verify results may end the activity through
        // finishWithResult.
        viewModel.getLoadingState().observe(this, this::toggleProgress);
        viewModel.getVerifyResponse().observe(this, this::onVerifyResult);
    }

    private static void dismissDialog(MyAlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    private void dismissDialogAndFinish(MyAlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    private void onNavigationChanged(NavController controller, NavDestination navDestination, Bundle arguments) {
        // The destination's label replaces the title set in onCreate.
        setTitle(navDestination.getLabel());
        if (navDestination.getId() == R.id.stepHelpFragment) {
            hideMenuItem();
        } else {
            showMenuItem();
        }
    }

    private void onNavigationClick(View v) {
        showExitDialog();
    }

    private void openPaymentGateway(String target, LiveResponse<WidgetTokenResponse> widgetTokenResponseLiveResponse) {
        // The URL combines the "target" query value, the nested data of the widget token response
        // and the payment token from HomeViewModel.
        Uri uri = viewModel.buildWebUrl(
                target,
                widgetTokenResponseLiveResponse.getData().getData(),
                homeViewModel.getPaymentToken());

        startActivity(new Intent(this, PaymentGatewayActivity.class)
                .putExtra("Url", uri.toString())
                .putExtra("Title", getString(R.string.identity_verification)));
    }

    private void showError(LiveResponse<WidgetTokenResponse> widgetTokenResponseLiveResponse) {
        new CustomToast(this, widgetTokenResponseLiveResponse.getMessage());
    }

    private void handleKycResponse(String targetUrl, LiveResponse<WidgetTokenResponse> liveResponse) {
        // An in-progress response only raises the loading flag. Any other state goes to
        // responseHandler, which is given both a success callback that opens the gateway and a
        // fallback that shows the message as a toast.
        if (liveResponse.isInProgress()) {
            viewModel.setLoading(true);
        } else {
            responseHandler.handleResponseWithFallback(
                    this,
                    (data) -> openPaymentGateway(targetUrl, data),
                    this::showError,
                    liveResponse);
            // The activity closes right after the response is handed off, whether the gateway was
            // started or the error was shown.
            finish();
        }
    }

    private void onVerifyResult(LiveResponse<Verify> verifyLiveResponse) {
        // A null response or null data counts as not verified, so nothing happens until a verified
        // result arrives.
        Verify data = verifyLiveResponse != null ? verifyLiveResponse.getData() : null;
        if (data != null && data.isVerified()) {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        // The progress dialog is raised before either branch. In the no-data branch it is
        // dismissed along with the activity by finish.
        viewModel.setLoading(true);

        String scope = getIntent().getStringExtra("scope");
        Uri data = getIntent().getData();

        // Without a data URI the caller only receives RESULT_OK with the "token" extra. For
        // example, an intent with data "…?target=abc" instead takes the widget-token path with
        // targetUrl "abc", or null if the parameter is absent.
        if (data == null) {
            setResult(RESULT_OK, new Intent().putExtra("token", viewModel.getKycToken()));
            finish();
            return;
        }

        String targetUrl = data.getQueryParameter("target");
        viewModel.getWidgetToken(scope).observe(this, result -> handleKycResponse(targetUrl, result));
    }

    private void showMenuItem() {
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    private void toggleProgress(Boolean show) {
        // Opens the dialog when loading becomes true and closes it when loading becomes false.
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced, so leaving the flow always passes through the
        // confirmation dialog.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc);

        String title = getIntent().getStringExtra("title");
        // The "title" extra overrides the default identity-verification title. Destination labels
        // later replace it once navigation starts.
        setTitle(title == null ? getString(R.string.identity_verification) : title);

        // Both view models are scoped to this activity. The step fragments call new
        // ViewModelProvider(requireActivity()) without a factory and still receive this same
        // KycViewModel instance from the activity's store.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(KycViewModel.class);
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        viewModel.setAppKey(getIntent().getStringExtra("app_key"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kyc_menu, menu);
        menuItem = menu.findItem(R.id.nav_activity_kyc_action_finish);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_activity_kyc_action_finish) {
            NavController rootController = Navigation.findNavController(KYCActivity.this, R.id.nav_host);
            NavDestination currentDest = rootController.getCurrentDestination();
            // The finish action navigates to activity_main from any step except help. A null
            // current destination also navigates.
            if (currentDest == null || currentDest.getId() != R.id.stepHelpFragment) {
                rootController.navigate(R.id.activity_main);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Views are bound here rather than in onCreate, so the view models created there are
        // available to the observers.
        setupViews();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}

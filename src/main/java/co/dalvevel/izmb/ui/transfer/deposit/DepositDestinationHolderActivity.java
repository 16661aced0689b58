/*
 * Shows a confirmation screen for a deposit transfer. loadDestination reads the recipient, source
 * account id, amount, reason, destination and pay id from the launching intent and asks
 * DestinationViewModel for the destination owner. handleDestinationResponse waits until the
 * response is no longer in progress, then lets ResponseHandler send success to showDestination and
 * failure to showError. onAcceptClick returns the original extras plus the favorite flag,
 * destination and holder name as an OK result. Both injected fields are filled through
 * DepositDestinationHolderInjector, and the factory has to be in place by the time initViews
 * builds the view model.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.HasSupportFragmentInjector;
import app.helpers.ResponseHandler;
import dagger.android.AndroidInjector;
import viewmodel.DestinationViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.ErrorDialog;

import java.text.DecimalFormat;

@SuppressLint("NonConstantResourceId")
public class DepositDestinationHolderActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Package-private, which lets DepositDestinationHolderInjector assign it directly; it is read
     * once, in initViews, to create the DestinationViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Also assigned by the injector; handleDestinationResponse passes it each finished response
     * together with a success path and a fallback.
     */
    ResponseHandler responseHandler;

    /**
     * These view fields are filled by the generated _ViewBinding during ButterKnife.bind in
     * onCreate; they are null before that call and again after unbind.
     */
    @BindView(R.id.checkFavorites) CheckBox favoritesCheckBox;
    @BindView(R.id.textDestination) TextView destinationText;
    @BindView(R.id.textDestinationHolder) TextView holderText;
    @BindView(R.id.textAmount) TextView amountText;
    @BindView(R.id.textSource) TextView sourceText;
    @BindView(R.id.detailsLayout) View detailsLayout;
    @BindView(android.R.id.progress) ProgressBar progress;
    @BindView(R.id.trReason) TableRow trReason;
    @BindView(R.id.tvReason) TextView tvReason;

    private DestinationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, because the binding looks up
        // every bound id in it and fails when one is missing.
        setContentView(2131558470);
        ButterKnife.bind(this);
        // initViews needs both the bound views and the injected factory, so it runs last.
        initViews();
    }

    private void initViews() {
        favoritesCheckBox.setTypeface(ResourcesCompat.getFont(this, 2131296256));

        // ViewModelProvider scoped to this activity returns the same DestinationViewModel across
        // configuration changes and uses the injected factory only to create it the first time.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DestinationViewModel.class);
        loadDestination();
    }

    private void loadDestination() {
        // Progress stays visible and the details stay hidden until handleDestinationResponse sees
        // a finished response; INVISIBLE keeps the details' space in the layout.
        progress.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.INVISIBLE);

        // Recipient may be absent, in which case destination is null and showDestination skips
        // setting its title.
        Destination destination = (Destination) getIntent().getSerializableExtra("Recipient");
        // AccountId falls back to 0 when the extra is missing; the number of the account found for
        // it is what sourceText shows.
        String source = viewModel.findAccount(getIntent().getLongExtra("AccountId", 0)).getNumber();
        // Amount travels as a string and is parsed with Long.parseLong in showDestination, so it
        // needs to hold a plain integer such as "1500000".
        String amount = getIntent().getStringExtra("Amount");
        String reason = getIntent().getStringExtra("ReasonName");
        String targetDeposit = getIntent().getStringExtra("Destination");
        String payId = getIntent().getStringExtra("PayId");

        // The lambda captures the values read above so they can be shown when the owner lookup
        // completes; the LiveData stops delivering once this activity is destroyed.
        viewModel.fetchDestinationOwner(targetDeposit, payId)
                .observe(this, result -> handleDestinationResponse(source, amount, reason, destination, result));
    }

    private void showDestination(String source, LiveResponse<DestinationOwnerResponse> result, String amount,
                                 String reason, Destination destination, LiveResponse status) {
        detailsLayout.setVisibility(View.VISIBLE);
        sourceText.setText(source);

        destinationText.setText(result.getData().getDestination());
        holderText.setText(result.getData().getFullName());
        // DecimalFormat("###,###") groups digits in threes using the default locale's separator,
        // so "1500000" becomes "1,500,000", followed by a string resource.
        amountText.setText(String.format("%s %s", new DecimalFormat("###,###").format(Long.parseLong(amount)), getString(2131952893)));

        tvReason.setText(reason);
        // The reason row is hidden when the ReasonName extra is missing or empty, so tvReason's
        // text only shows when a reason was passed.
        trReason.setVisibility(reason == null || reason.isEmpty() ? View.GONE : View.VISIBLE);

        // Copies the owner's full name onto the Recipient object taken from the intent.
        if (destination != null)
            destination.setTitle(result.getData().getFullName());
    }

    /**
     * The dialog cannot be cancelled, so the user leaves it only by dismissing it, and dismissing
     * it finishes this activity.
     */
    private void showError(LiveResponse status) {
        ErrorDialog dialog = ErrorDialog.newInstance(status.getMessage());
        dialog.setCancelable(false);
        dialog.setDismissCallback(this::finish);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void handleDestinationResponse(String source, String amount, String reason, Destination destination,
                                           LiveResponse result) {
        // IN_PROGRESS updates are ignored; any other status hides the progress bar and goes to
        // ResponseHandler with showDestination for success and showError as the fallback.
        if (result.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progress.setVisibility(View.GONE);
            responseHandler.handleResponseWithFallback(this,
                    response -> showDestination(source, result, amount, reason, destination, response),
                    this::showError,
                    result);
        }
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        // Runs the lookup again after login, which shows the progress bar and hides the details
        // until the new response arrives.
        loadDestination();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    /**
     * Every extra of the launching intent is copied first, so the Destination extra set afterwards
     * replaces the one passed in with the displayed destination text.
     */
    @OnClick
    public void onAcceptClick() {
        final boolean favorite = favoritesCheckBox.isChecked();
        final String destination = destinationText.getText().toString();
        final String destinationHolder = holderText.getText().toString();
        setResult(RESULT_OK, new Intent().putExtras(getIntent()).putExtra("IsFavorite", favorite)
                .putExtra("Destination", destination).putExtra("DestinationHolder", destinationHolder));
        finish();
    }

}

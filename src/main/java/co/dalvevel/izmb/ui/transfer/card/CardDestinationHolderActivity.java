/*
 * Shows who owns a transfer destination before the user confirms the transfer, then returns that
 * owner's details to the caller. onCreate binds the views, builds the view model and calls
 * loadDestination, which reads the card, amount and destination from the launching intent and asks
 * the view model for the owner. onOwnerResponse waits for a finished response and routes it to
 * showDestination or showError. The owner saved on the view model in showDestination is what
 * onAcceptClick puts into the result intent, so accepting before a successful lookup closes the
 * screen without setting a result.
 */
package co.dalvevel.izmb.ui.transfer.card;

import card.CardDestinationViewModel;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.ErrorDialog;

import app.helpers.BankLogoResolver;
import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;

import java.text.DecimalFormat;

@SuppressLint("NonConstantResourceId")
public class CardDestinationHolderActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Both injected fields are set through CardDestinationHolderActivityInjector and must be
     * present before onCreate, which uses the factory and, later, the handler.
     */
    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;
    @BindView(android.R.id.progress)
    ProgressBar progress;
    @BindView(R.id.details_layout)
    View detailsLayout;
    @BindView(R.id.source_text)
    TextView sourceText;
    @BindView(R.id.destination_text)
    TextView destinationText;
    @BindView(R.id.holder_text)
    TextView holderText;
    @BindView(R.id.amount_text)
    TextView amountText;
    @BindView(R.id.favorites_checkbox)
    CheckBox favoritesCheckBox;
    private CardDestinationViewModel viewModel;
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }



    /**
     * The progress bar shows while the lookup runs; details stay INVISIBLE rather than GONE, so
     * the layout keeps its space until showDestination reveals them.
     */
    private void loadDestination() {
        progress.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.INVISIBLE);

        Destination destination = (Destination) getIntent().getSerializableExtra("Recipient");
        // CardId defaults to 0 when the extra is absent; the early return below keeps a missing
        // card from reaching card.getPan().
        BankCard card = viewModel.getCard(getIntent().getLongExtra("CardId", 0));
        if(card == null){
            new CustomToast(this, getString(R.string.error));
            finish();
            return;
        }
        String pan = card.getPan();
        String price = getIntent().getStringExtra("Amount");
        String destinationNumber = getIntent().getStringExtra("Destination");

        // The last two arguments tell the view model whether the destination is an account
        // (compared by its DestinationType value) and which number to look up. The observer runs
        // on each emitted response, including in-progress ones, which onOwnerResponse filters out.
        viewModel.requestOwner(pan, "000000", "9912", "000",
                destination.getType() == DestinationType.ACCOUNT.getValue(), destinationNumber
        )
                .observe(this, response -> onOwnerResponse(pan, price, destination, response));
    }

    private void showDestination(LiveResponse response, String pan, String price,
            Destination destination, LiveResponse r) {
        // Saved on the view model so onAcceptClick can build the result from it.
        viewModel.destinationOwner = (DestinationOwnerResponse) response.getData();
        detailsLayout.setVisibility(View.VISIBLE);

        sourceText.setText(pan);
        destinationText.setText(formatDestinationLabel(((DestinationOwnerResponse) response.getData()).getDestination()));
        holderText.setText(((DestinationOwnerResponse) response.getData()).getFullName());
        // Amount must be a plain integer string for Long.parseLong; "###,###" groups thousands, so
        // "1500000" shows as "1,500,000" where the locale's grouping separator is a comma,
        // followed by the currency label.
        amountText.setText(String.format("%s %s", new DecimalFormat("###,###").format(Long.parseLong(price)),
                getString(R.string.toman_currency)));
        destination.setTitle(((DestinationOwnerResponse) response.getData()).getFullName());
    }

    private void showError(LiveResponse response) {
        ErrorDialog errorDialog = ErrorDialog.newInstance(response.getMessage());
        // The dialog cannot be cancelled, and dismissing it closes the activity, so a failed
        // lookup always ends this screen.
        errorDialog.setDismissCallback(this::finish);
        errorDialog.setCancelable(false);
        errorDialog.show(getSupportFragmentManager(), null);
    }

    private void onOwnerResponse(String pan, String price, Destination destination, LiveResponse response) {
        // In-progress emissions are ignored; any other status hides the progress bar and goes to
        // the response handler with showDestination and showError as the two callbacks.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progress.setVisibility(View.GONE);
            responseHandler.handleResponseWithFallback(this, r -> showDestination(response, pan, price, destination, r),
                    r -> showError(r), response);
        }
    }

    private String formatDestinationLabel(String destination){
        // The first six digits pick the bank, so the destination needs at least six characters.
        // For "1234561111222233" the prefix "123456" is resolved through BankLogoResolver, then
        // looked up on the view model; with no match, null goes to TextUtils2.valueOrDash.
        Bank bank = viewModel.findBank(BankLogoResolver.findBankByCardPrefix(destination.substring(0, 6)));
        return String.format(" (%s) %s", TextUtils2.valueOrDash(bank == null ? null : bank.getName()), destination);
    }

    @OnClick
    public void onAcceptClick() {
        boolean addToFavorites = favoritesCheckBox.isChecked();
        // Without a resolved owner no result is set, so the caller receives the activity's default
        // cancelled result. The result carries every incoming extra, with Destination overwritten
        // by the owner's value.
        if(viewModel.destinationOwner != null) {
            setResult(RESULT_OK, new Intent()
                    .putExtras(getIntent())
                    .putExtra("IsFavorite", addToFavorites)
                    .putExtra("Destination", viewModel.destinationOwner.getDestination())
                    .putExtra("DestinationHolder", viewModel.destinationOwner.getFullName())
                    .putExtra("ReferenceCode", viewModel.destinationOwner.getReferenceCode())
            );
        }
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_destination_holder);
        ButterKnife.bind(this);
        // Applied in code after binding because favoritesCheckBox only exists once
        // ButterKnife.bind has run.
        favoritesCheckBox.setTypeface(ResourcesCompat.getFont(this, R.font.estedad_regular));

        // Created before loadDestination, which calls into the view model straight away.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CardDestinationViewModel.class);

        loadDestination();
    }
}

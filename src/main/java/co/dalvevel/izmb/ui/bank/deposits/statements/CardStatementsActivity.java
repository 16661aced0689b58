/*
 * Asks for card details in a dialog, fetches that card's statements and shows them in a list.
 * onCreate binds views, builds the list and progress dialog, then opens the card dialog.
 * Confirming the dialog calls requestStatement, which shows progress and observes the fetch.
 * handleResponse hides the progress dialog and routes success to showStatements and failure to
 * showError. The error dialog calls showCardDialog again so the user can retry, while dismissing
 * the card dialog finishes the activity.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.card.CardStatementsResponse;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.ErrorDialog;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import deposits.statements.CardStatementAdapter;
import deposits.statements.CardStatementsViewModel;

public class CardStatementsActivity extends BaseActivity
        implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler liveHandler;

    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.no_data_message)
    TextView noDataMessage;

    private CardStatementsViewModel viewModel;
    private CardStatementAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558456);
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(CardStatementsViewModel.class);
        // setupList must run before showCardDialog, because requestStatement uses the progress
        // dialog and showStatements uses the adapter it creates.
        setupList();

        showCardDialog();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing progress dialog from outliving the activity window.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    private void setupList() {
        adapter = new CardStatementAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
    }

    private void showStatements(LiveResponse<CardStatementsResponse> response) {
        // An empty item list shows the no-data message, and the adapter still receives the empty
        // list, so old rows are cleared.
        noDataMessage.setVisibility(response.getData().getItems().isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setStatements(response.getData().getItems(), false);
    }

    private void showError(LiveResponse response) {
        ErrorDialog dialog = ErrorDialog.newInstanceWithCallback(response.getMessage(), this::showCardDialog);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void handleResponse(LiveResponse<CardStatementsResponse> response) {
        // Null and in-progress updates leave the progress dialog showing; only a settled response
        // hides it.
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();
        liveHandler.handleResponseWithFallback(this, this::showStatements, this::showError, response);
    }

    private void requestStatement(String cardNumber, String cvv2, String expDate, String otp) {
        progressDialog.show();
        // Each confirmation of the card dialog starts a new fetch and observes its LiveData with
        // this activity as lifecycle owner.
        viewModel.fetchStatements(cardNumber, cvv2, expDate, otp)
                .observe(this, this::handleResponse);
    }

    private void onCardDialogDismiss(DialogInterface dialog) {
        finish();
    }

    public void showCardDialog() {
        DialogFragment cardDialog = CardInfoDialog.newInstanceWithListener(
                getIntent().getStringExtra("card"),
                CardOTPPasswordType.STATEMENT_REQUEST,
                this::requestStatement,
                this::onCardDialogDismiss);
        // Not cancelable, so back presses and outside taps do not close it.
        cardDialog.setCancelable(false);
        cardDialog.show(getSupportFragmentManager(), "card");
    }

}

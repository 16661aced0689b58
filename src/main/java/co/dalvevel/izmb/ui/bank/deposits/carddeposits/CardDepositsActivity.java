/*
 * Shows the deposits linked to one card, whose pan comes from the "source" intent extra. Loading
 * has two stages: refreshDeposits observes the user's deposits, and handleDeposits then observes
 * the card's deposits for the pan, so onDepositsLoaded can copy matching titles and the pan onto
 * each card item before handing them to the adapter. Adding goes through CardAddDepositDialog with
 * current numbers excluded, and removing goes through a confirmation dialog. Both call
 * updateDeposit, whose success shows a toast and reloads. The injected fields must be set before
 * onCreate, which builds both view models from viewModelFactory.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.deposits.DepositsViewModel;
import app.helpers.ListUtils;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import cards.CardDepositsViewModel;
import cards.CardDepositListener;
import cards.CardDepositsAdapter;

public class CardDepositsActivity extends BaseActivity implements HasSupportFragmentInjector, CardDepositListener {

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.addDepositButton)
    FloatingActionButton addDepositButton;
    @BindView(R.id.noDataMessage)
    TextView noDataMessage;

    private ProgressDialog progressDialog;

    /**
     * These three fields are filled by CardDepositsActivity_MembersInjector. fragmentInjector is
     * returned to fragments, and responseHandler handles every completed card response.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;


    private CardDepositsViewModel cardViewModel;
    private DepositsViewModel depositsViewModel;
    private CardDepositsAdapter adapter;


    /**
     * Starts the refresh spinner. It is stopped either in handleDeposits when the deposits are
     * null or in onDepositsMatched once the card response is no longer in progress.
     */
    private void refreshDeposits() {
        swipeToRefresh.setRefreshing(true);
        depositsViewModel.getDeposits(true, false).observe(this, this::handleDeposits);
    }

    private void setupViews() {
        // Created once and shared by every update, shown in updateDeposit and dismissed in
        // onRemoveResponse.
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.please_wait));

        swipeToRefresh.setColorSchemeResources(R.color.brand_primary_dark);

        adapter = new CardDepositsAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        // Hide the add button while scrolling down, show it again when scrolling up
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy hides the button and a negative dy shows it. The visibility checks
                // skip calls when the button is already in that state.
                if (dy > 0 && addDepositButton.getVisibility() == View.VISIBLE) {
                    addDepositButton.hide();
                } else if (dy < 0 && addDepositButton.getVisibility() != View.VISIBLE) {
                    addDepositButton.show();
                }
            }
        });
    }


    private static boolean matchesCardDeposit(CardDepositsResponse.CardDeposit it, Deposit deposit) {
        return deposit.getDepositNumber().equals(it.getDeposit());
    }

    /**
     * Clears first so a response without data leaves an empty list rather than stale rows. For
     * example, deposits [A titled "Savings"] with card items [A, X] give A the title "Savings", X
     * keeps its own title, and both get the pan. The empty message is shown only when the adapter
     * ends with zero items.
     */
    private void onDepositsLoaded(List<Deposit> deposits, String pan, LiveResponse<CardDepositsResponse> response) {
        adapter.clear();
        if (response.getData() != null && response.getData().getItems() != null) {
            for (CardDepositsResponse.CardDeposit it : response.getData().getItems()) {
                Deposit deposit = ListUtils.findFirst(deposits, matchedDeposit -> matchesCardDeposit(it, matchedDeposit));
                if (deposit != null)
                    it.setDepositTitle(deposit.getDepositTitle());
                it.setPan(pan);
            }
            adapter.setItems(response.getData().getItems());
        }
        noDataMessage.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void onDepositsMatched(List<Deposit> deposits, String pan, LiveResponse<CardDepositsResponse> response) {
        // In-progress emissions are ignored. Only a finished response stops the spinner and goes
        // to responseHandler, with onDepositsLoaded as its callback.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeToRefresh.setRefreshing(false);
            responseHandler.handleResponse(this, resp -> onDepositsLoaded(deposits, pan, resp), response);
        }
    }

    private void handleDeposits(List<Deposit> deposits) {
        // With null deposits the card request is skipped and the current rows are kept, with only
        // the spinner and empty message updated.
        if (deposits != null) {
            String pan = getIntent().getStringExtra("source");
            cardViewModel.getCardDeposits(pan)
                    .observe(this, response -> onDepositsMatched(deposits, pan, response));
        } else {
            swipeToRefresh.setRefreshing(false);
            noDataMessage.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The chosen deposit goes through updateDeposit with forceRemove false. A confirmed removal
     * passes true.
     */
    private void onDepositSelectedForAdd(Deposit deposit) {
        // Sends forceRemove false.
        updateDeposit(deposit.getDepositNumber(), false);
    }

    private void onRemoveConfirmed(CardDepositsResponse.CardDeposit deposit, MyAlertDialog alertDialog) {
        // Sends forceRemove true. The confirmation dialog closes as soon as the request is
        // started, not when it finishes.
        updateDeposit(deposit.getDeposit(), true);
        alertDialog.dismiss();
    }

    /**
     * Used for every successful updateDeposit result, from adds as well as removals. It then
     * reloads both lists.
     */
    private void onRemoveSucceeded(LiveResponse<CardDepositsResponse> response) {
        new CustomToast(this, getString(R.string.remove_deposit_success));
        refreshDeposits();
    }

    private void onRemoveResponse(LiveResponse<CardDepositsResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, this::onRemoveSucceeded, response);
        }
    }

    /**
     * Uses the same "source" pan as the loading path. The progress dialog stays up until
     * onRemoveResponse sees a non-in-progress status.
     */
    public void updateDeposit(String deposit, boolean forceRemove) {
        progressDialog.show();

        String pan = getIntent().getStringExtra("source");
        cardViewModel.updateCardDeposit(pan, deposit, forceRemove)
                .observe(this, this::onRemoveResponse);
    }

    @OnClick
    protected void onAddDepositClick(View v) {
        // Collects the deposit number of every row now in the adapter, so the dialog hides
        // deposits already on the card. An empty adapter gives an empty list, so nothing is
        // excluded.
        ArrayList<String> depositNumbers = new ArrayList<>();
        for (CardDepositsResponse.CardDeposit it : adapter.getItems())
            depositNumbers.add(it.getDeposit());
        CardAddDepositDialog.newInstance(depositNumbers, this::onDepositSelectedForAdd)
                .show(getSupportFragmentManager(), "show");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_deposits);
        ButterKnife.bind(this);

        setupViews();

        // setupViews has already created the adapter, so data arriving from these view models
        // always has somewhere to go.
        cardViewModel = new ViewModelProvider(this, viewModelFactory).get(CardDepositsViewModel.class);
        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);

        // The first load is posted so it runs after the layout is attached, and later loads come
        // from the pull-to-refresh gesture.
        swipeToRefresh.post(this::refreshDeposits);
        swipeToRefresh.setOnRefreshListener(this::refreshDeposits);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onRemoveDeposit(CardDepositsResponse.CardDeposit deposit) {
        // The dismiss button only closes the dialog. The remove button calls onRemoveConfirmed
        // with this row's deposit.
        MyAlertDialog.create(getString(R.string.remove_card_deposits_confirm), getString(R.string.remove_card_deposits_confirm_message, deposit.getDeposit()), getString(R.string.dismiss), getString(R.string.remove),
                DialogFragment::dismiss, alertDialog -> onRemoveConfirmed(deposit, alertDialog)).show(getSupportFragmentManager(), null);
    }

}

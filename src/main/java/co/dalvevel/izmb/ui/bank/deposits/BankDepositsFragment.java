/*
 * Shows a list filtered by a three-position slider labelled with the card, deposit and loan tab
 * strings. onViewCreated binds the views and creates the card, deposits and bank-deposits view
 * models. setupViews then builds the adapter, slider and listeners, and observeAccounts feeds each
 * item list into updateList. Tapping the last-update text calls reloadDeposits, whose LiveResponse
 * passes through handleDepositsResponse to a success or error handler. The fragment also serves
 * the adapter: selectUser loads cards behind a progress dialog, and isAuthenticated reports
 * whether the customer is active.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import screen.LoginListener;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.deposits.DepositActionHandler;
import app.deposits.DepositsViewModel;
import app.deposits.UserCallback;
import app.di.InjectableFragment;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.deposit.UserDepositsResponse;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.CustomException;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import javax.inject.Inject;

import cards.CardViewModel;

@SuppressLint("NonConstantResourceId")
public class BankDepositsFragment extends Fragment implements InjectableFragment, LoginListener, DepositActionHandler, CardViewHolder.AuthChecker {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ResponseHandler responseHandler;
    @Inject
    AnalyticsTracker screenTracker;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.discreteSlider)
    CustomSlider discreteSlider;
    @BindView(R.id.last_update_date)
    TextView lastUpdateDateText;
    @BindView(R.id.add_button)
    FloatingActionButton addCardButton;
    /**
     * Created in setupViews; selectUser shows it and handleCardResponse dismisses it.
     */
    protected ProgressDialog progressDialog;
    private CardViewModel cardViewModel;
    private DepositsViewModel depositsViewModel;
    private BankDepositsAdapter adapter;
    private BankDepositsViewModel bankDepositsViewModel;

    /**
     * Passing the layout id lets Fragment inflate the view itself, so there is no onCreateView.
     */
    public BankDepositsFragment() {
        super(R.layout.fragment_bank_deposits);
    }

    private void reloadDeposits() {
        // Without an active customer only a toast appears; the list and slider are left as they
        // were.
        if (!bankDepositsViewModel.isCustomerActive()) {
            new CustomToast(requireActivity(), getString(R.string.active_session_error));
            return;
        }
        // The old items go, and the slider returns to position 0 and stays disabled until
        // onCardLoadSuccess enables it.
        adapter.clearItems();
        discreteSlider.setPosition(0);
        discreteSlider.setEnabled(false);
        // The swipe gesture is disabled in setupViews, so the spinner is started only here and
        // stopped in handleDepositsResponse.
        swipeLayout.setRefreshing(true);

        // Observes the returned LiveData with the view's lifecycle, so updates stop when the view
        // is destroyed.
        bankDepositsViewModel.fetchDeposits().observe(getViewLifecycleOwner(), this::handleDepositsResponse);
    }

    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(requireActivity(), false, getString(R.string.processing_co));
        swipeLayout.setEnabled(false);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // The fragment is passed twice, beside a DepositActions object built from the deposits
        // view model and the response handler.
        adapter = new BankDepositsAdapter(new DepositActions(requireActivity(), this, getChildFragmentManager(), depositsViewModel, responseHandler), this, this);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The add-card button only belongs to slider positions 0 and 2; hide it while scrolling down
                int position = discreteSlider.getPosition();
                // Scrolling up shows the button again; the visibility checks stop hide and show
                // from being called on every scroll step.
                if (dy > 0 && addCardButton.getVisibility() == View.VISIBLE && (position == 0 || position == 2))
                    addCardButton.hide();
                else if (dy < 0 && addCardButton.getVisibility() != View.VISIBLE && (position == 0 || position == 2))
                    addCardButton.show();
            }
        });
        // Label order sets the slider positions: 0 card, 1 deposit, 2 loan.
        discreteSlider.setLabels(getString(R.string.card_tab), getString(R.string.desposito_tab), getString(R.string.loan_tab));
        Drawable icon = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_last_update);
        icon.setColorFilter(ViewUtils.resolveThemeData(requireActivity(), R.attr.imageIconTint), PorterDuff.Mode.MULTIPLY);
        // setCompoundDrawables draws with the drawable's own bounds, so without these the icon
        // would have zero size.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        lastUpdateDateText.setCompoundDrawables(icon, null, null, null);
        // A dash stands in until updateList writes the real date.
        lastUpdateDateText.setText(String.format("%s: -", getString(R.string.last_deposit_update)));

        lastUpdateDateText.setOnClickListener(this::onLastUpdateClicked);
        discreteSlider.setOnDiscreteSliderChangeListener(this::onSliderChanged);
    }

    private void handleDepositsResponse(LiveResponse responseLiveData) {
        // IN_PROGRESS updates are ignored; any final status stops the spinner before
        // handleResponseWithFallback picks the success or error handler.
        if (responseLiveData.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeLayout.setRefreshing(false);
            responseHandler.handleResponseWithFallback(requireActivity(),
                    response -> onCardLoadSuccess((LiveResponse<UserDepositsResponse>) response),
                    response -> onCardLoadError((LiveResponse<UserDepositsResponse>) response),
                    responseLiveData);
        }
    }

    private void onLastUpdateClicked(View view) {
        reloadDeposits();
    }

    private void onSliderChanged(int position) {
        // The position goes to the adapter's filter as a string, e.g. the loan position becomes
        // "2".
        adapter.getFilter().filter(String.valueOf(position));
        if (position == 0 || position == 2)
            addCardButton.show();
        else addCardButton.hide();
    }

    private void handleCardResponse(UserCallback callback, LiveResponse responseLiveData) {
        // Waits for a final status, then closes the dialog and hands the response data, cast to
        // User, to the callback.
        if (responseLiveData.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            callback.onUserLoaded((User) responseLiveData.getData());
        }
    }

    /**
     * Replaces the whole list and moves the slider back to 0. For an active customer whose card is
     * not updated, the line reads the label, the last-updated text, then the not-updated note. For
     * an inactive customer it reads the label and a dash, with an empty note.
     */
    private void updateList(List items) {
        adapter.clearItems();
        adapter.addItems(items);
        discreteSlider.setPosition(0);
        lastUpdateDateText.setText(String.format("%s: %s %s",
                getString(R.string.last_deposit_update),
                bankDepositsViewModel.isCustomerActive() ? depositsViewModel.getLastUpdatedText() : "-",
                bankDepositsViewModel.isCustomerActive() && !depositsViewModel.isCardUpdated() ? getString(R.string.not_updated) : ""
        ));
    }

    public static BankDepositsFragment newInstance() {
        Bundle args = new Bundle();
        BankDepositsFragment fragment = new BankDepositsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onCardLoadSuccess(LiveResponse<UserDepositsResponse> response) {
        // Only re-enables the slider; the items arrive separately through the items LiveData.
        discreteSlider.setEnabled(true);
    }

    private void onCardLoadError(LiveResponse<UserDepositsResponse> response) {
        // A successful response may still carry a card-load exception; a failed one is turned into
        // an exception from its status, error and message.
        CustomException exception = response.isSuccessful()
                ? response.getData().getCardLoadException()
                : new CustomException(response.getStatus(), response.getError(), response.getMessage());
        // No exception means no toast. Otherwise the toast shows the message followed by the error
        // in brackets, falling back to the card-loading text and -1; with neither set it reads the
        // card-loading error followed by (-1).
        if (exception != null) {
            new CustomToast(requireActivity(), String.format("%s (%s)",
                    (exception.getMessage() != null ? exception.getMessage() : getString(R.string.error_card_loading)),
                    (exception.getError() != null ? exception.getError() : "-1")));
        }
    }

    private void observeAccounts() {
        // Tied to the view lifecycle, so the observer ends with the view and a new one is added
        // when the view is recreated.
        bankDepositsViewModel.items.observe(getViewLifecycleOwner(), this::updateList);
    }

    @Override
    public void onLoggedIn() {

    }

    @Override
    public void selectUser(UserCallback callback) {
        progressDialog.show();
        // Observed with the fragment itself as lifecycle owner rather than the view.
        cardViewModel.loadCards(true).observe(this, (responseLiveData) -> {
            handleCardResponse(callback, responseLiveData);
        });
    }

    @Override
    public boolean isAuthenticated() {
        return bankDepositsViewModel.isCustomerActive();
    }

    @OnClick
    public void onAddCardClick() {
        // Uses the fragment's startActivityForResult, so the result for request code 1001 comes
        // back to this fragment rather than the activity.
        startActivityForResult(new Intent(requireActivity(), AddCardActivity.class), 1001);
    }

    /**
     * Views must be bound and the three view models created before setupViews, which passes
     * depositsViewModel to the adapter, and before observeAccounts, which reads bankDepositsViewModel.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        screenTracker.logScreen(requireActivity(), getClass().getSimpleName());
        cardViewModel = new ViewModelProvider(this, viewModelFactory).get(CardViewModel.class);
        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        bankDepositsViewModel = new ViewModelProvider(this, viewModelFactory).get(BankDepositsViewModel.class);
        setupViews();
        observeAccounts();
    }


}

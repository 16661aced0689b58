/*
 * Shows the transferred cheques of the deposit chosen in an account spinner, as a paged list with
 * pull-to-refresh. The view models are built in onViewCreated from the factory set by
 * ChequeTransferredFragmentInjector, and setupViews then wires the list, the scroll listener and
 * the spinner. onActivityCreated subscribes to the loading state, the cheque pages and the
 * deposits, then starts the first load. Every load, whether from start, pull, spinner selection or
 * scrolling, goes through loadChequesPage, which asks the view model for one page of pageSize
 * items. Each response passes through responseHandler before bindCheques fills the list and
 * decides whether paging continues.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import cheques.ChequeAdapter;
import cheques.ChequeTransferredViewModel;

import screen.LoginListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

import app.di.InjectableFragment;

import app.deposits.DepositsViewModel;

import java.util.List;

public class ChequeTransferredFragment extends Fragment implements InjectableFragment, LoginListener {

    /**
     * Set through ChequeTransferredFragmentInjector; onViewCreated builds both view models from
     * it, so it must be set before that.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    AnalyticsTracker analyticsTracker;
    ChequeTransferredViewModel viewModel;
    protected DepositsViewModel depositsViewModel;
    @BindView(android.R.id.list)
    RecyclerView list;
    ChequeAdapter chequeAdapter;
    @BindView(R.id.noDataMessage)
    TextView noDataMessage;
    DepositsAdapter depositsAdapter;
    EndlessScrollListener endlessScrollListener;
    @BindView(R.id.spinner_account)
    protected CustomSpinner spinnerAccount;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    /**
     * Used both as the request size and by the scroll listener; a page with fewer items than this
     * turns paging off in bindCheques.
     */
    int pageSize = 10;

    private void setupViews() {
        swipeToRefresh.setColorSchemeResources(R.color.azure);

        chequeAdapter = new ChequeAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(chequeAdapter);

        // The listener supplies later page numbers here, while page 0 is requested by the start,
        // pull and spinner paths.
        endlessScrollListener = new EndlessScrollListener(linearLayoutManager, pageSize) {
            @Override
            public void onLoadMore(int page) {
                loadChequesPage(page);
            }
        };
        list.addOnScrollListener(endlessScrollListener);

        depositsAdapter = new DepositsAdapter(requireActivity());

        spinnerAccount.getSpinner().setAdapter(depositsAdapter);
        spinnerAccount.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A new account always starts again from the first page.
                loadChequesPage(0);
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

    }

    private void showRefreshing(Boolean show) {
        swipeToRefresh.setRefreshing(show);
    }

    private void bindCheques(TransferredChequesResponse response) {
        // The empty message depends on the server's total count, not on the size of this page.
        noDataMessage.setVisibility(response.getTotalRecord() == 0 ? View.VISIBLE : View.GONE);

        // loadChequesPage resets the listener before requesting page 0, so this flag tells the
        // adapter whether the page follows earlier ones.
        chequeAdapter.updateItems(response
                .getTransferChequeDtos(), endlessScrollListener.getTotalOffset() != 0);

        // Paging stays on only after a full page; with pageSize 10, a page of 7 items or a null
        // list turns loading off in the listener.
        endlessScrollListener.setLoadingEnabled(response.getTransferChequeDtos() != null &&
                response.getTransferChequeDtos().size() >= pageSize);

    }

    private void onChequesResponse(TransferredChequesResponse response) {
        // bindCheques runs only through the responseHandler callback, never directly on the raw
        // response.
        responseHandler.handleResponse(getContext(), (resp) -> bindCheques(resp), response);
    }

    private void showAccounts(List accounts) {
        // Clearing first makes each deposits emission replace the spinner contents instead of
        // adding to them; null leaves the spinner empty.
        depositsAdapter.clear();
        if (accounts != null)
            depositsAdapter.addAll(accounts);
    }

    private void refreshOnStart() {
        loadChequesPage(0);
    }

    private void refreshOnPull() {
        loadChequesPage(0);
    }

    public static ChequeTransferredFragment newInstance() {
        // Creates the fragment with an empty arguments bundle.
        Bundle bundle = new Bundle();
        ChequeTransferredFragment fragment = new ChequeTransferredFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoggedIn() {

    }

    public void loadChequesPage(int page) {
        // Page 0 restarts paging, so scroll state from the previous account or list is dropped.
        if (page == 0) {
            endlessScrollListener.reset();
        }

        Deposit accountSelected = ((Deposit) spinnerAccount.getSpinner().getSelectedItem());
        // With no deposit selected, for example before deposits arrive, no request is made and the
        // refresh spinner is stopped so it does not keep spinning.
        if (accountSelected != null)
            viewModel.loadTransferredCheques(accountSelected.getDepositNumber(), page, pageSize
            );
        else
            showRefreshing(false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These observers use viewModel, depositsViewModel and the views set up in onViewCreated,
        // so those must already exist.
        viewModel.getLoading()
                .observe(getViewLifecycleOwner(),
                        (refresh) -> showRefreshing(refresh));

        viewModel.getTransferredCheques()
                .observe(getViewLifecycleOwner(),
                        (response) -> onChequesResponse(response));
        depositsViewModel.getDeposits(true, false).observe(getViewLifecycleOwner(), (accounts) -> showAccounts(accounts));

        // Posting delays the first load until the current lifecycle callback has finished on the
        // UI thread.
        swipeToRefresh.post(() -> refreshOnStart());
        swipeToRefresh.setOnRefreshListener(() -> refreshOnPull());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_inquiry_cheque_birds, container, false);
        ButterKnife.bind(this, view);

        // analyticsTracker must already be injected, because it is used here before anything else.
        analyticsTracker.logScreen(requireActivity(), getClass().getSimpleName());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment, so they survive configuration changes
        // together with it.
        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);

        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(ChequeTransferredViewModel.class);

        // setupViews runs after the view models exist, because its listeners call loadChequesPage,
        // which uses viewModel.
        setupViews();
    }

}

/*
 * Lists interbank ACH transfers in pages of 10 and lets the user change a transfer's status. Views
 * are bound in onCreateView and prepared in onViewCreated. onActivityCreated then gets the view
 * model, observes its refreshing, statements, loading, status-change and error streams, and posts
 * the first unfiltered load. Every request goes through loadStatements, and results come back
 * through the observer to showHistory. applyFilter, pull-to-refresh and endless scrolling differ
 * only in the offset and the filter values they pass.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementItem;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import ach.AchHistoryListener;
import ach.AchHistoryViewModel;
import ach.AchStatementListener;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import app.helpers.AnalyticsTracker;

import app.di.InjectableFragment;

import java.util.Date;

public class AchHistoryFragment extends Fragment implements
        InjectableFragment,
        AchStatementListener,
        AchHistoryListener,
        InterbankStatementChangeStatusDialog.ChangeActionListener {

    /**
     * These three are not assigned in this class. They must be set before onCreateView, which uses
     * analytics, and before onActivityCreated.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    AnalyticsTracker analytics;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;
    private ProgressDialog progressDialog;
    private AchHistoryViewModel viewModel;
    private EndlessScrollListener scrollListener;
    private InterbankStatementAdapter.AchStatementAdapter adapter;
    /**
     * The last filter from applyFilter. Refresh and paging reuse it; the first load ignores it.
     */
    private String searchText = null;
    private Date fromDate = null;
    private Date toDate = null;

    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(getContext(), false, getString(R.string.wait_please));
        swipeToRefresh.setColorSchemeResources(R.color.colorSecondary);

        adapter = new InterbankStatementAdapter.AchStatementAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // onLoadMore passes its page argument as the offset, with length 10 and the stored filter.
        scrollListener = new EndlessScrollListener(layoutManager, 10) {
            @Override
            public void onLoadMore(int page) {
                loadStatements(page, 10, searchText, fromDate, toDate);
            }
        };
        list.addOnScrollListener(scrollListener);

        tvNoHistory.setText(getString(R.string.ach_history_not_found));
    }

    private void showRefreshing(Boolean isRefreshing) {
        swipeToRefresh.setRefreshing(isRefreshing);
    }

    /**
     * The empty message shows only when the reply has no items and the scroll listener's total
     * offset is 0. The adapter is also told whether the offset is non-zero. Paging stays enabled
     * only after a full page: 10 items keep it on, 7 items switch it off.
     */
    private void showHistory(InterbankStatementsResponse response) {
        tvNoHistory.setVisibility(response.getItems().isEmpty() && scrollListener.getTotalOffset() == 0 ? View.VISIBLE : View.GONE);
        adapter.updateItems(response.getItems(), scrollListener.getTotalOffset() != 0);
        scrollListener.setLoadingEnabled(response.getItems().size() >= 10);
    }

    private void onHistoryLoaded(InterbankStatementsResponse response) {
        responseHandler.handleResponse(getContext(), this::showHistory, response);
    }

    /**
     * Hides the keyboard before showing the dialog, and skips show when it is already up so
     * repeated true values do not stack. A false value always dismisses.
     */
    private void showProgress(Boolean show) {
        if (show && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());
            progressDialog.show();
        } else if (!show)
            progressDialog.dismiss();
    }

    private void showStatusChangeMessage(AchTransferChangeStatusResponse response) {
        new CustomToast(requireActivity(), getString(R.string.changed_successfully));
    }

    private void handleStatusChangeResponse(AchTransferChangeStatusResponse response) {
        responseHandler.handleResponse(requireActivity(), this::showStatusChangeMessage, response);
    }

    private void loadDefaultStatements() {
        loadStatements(0, 10, null, null, null);
    }

    private void refreshStatements() {
        loadStatements(0, 10, searchText, fromDate, toDate);
    }

    /**
     * Sends the request. The reply arrives through the change-status observer, which shows a toast
     * through the response handler.
     */
    private void changeStatus(AchTransferChangeAction action, String referenceNumber, AchTransferChangeAction status) {
        viewModel.changeTransferStatus(action, referenceNumber);
    }

    public static AchHistoryFragment newInstance() {

        Bundle arguments = new Bundle();

        AchHistoryFragment fragment = new AchHistoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Opens a confirmation dialog in the child fragment manager with this fragment as its
     * listener; the user's answer comes back through onActionChange.
     */
    @Override
    public void onActionClick(InterbankStatementItem item, AchTransferChangeAction action) {
        InterbankStatementChangeStatusDialog.newInstance(
                action,
                item.getReferenceNumber(),
                this).show(getChildFragmentManager(), "show");
    }

    @Override
    public void onActionChange(String referenceCode, AchTransferChangeAction action) {
        changeStatus(action, referenceCode, action);
    }

    /**
     * Offset 0 marks a fresh first page, so the scroll listener is reset before the request.
     * Results arrive through the getStatements observer.
     */
    public void loadStatements(int offset, int length, String optionalPrefix, Date fromDate, Date toDate) {
        if (offset == 0) scrollListener.reset();
        viewModel.loadStatements(offset, length, optionalPrefix, fromDate, toDate);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AchHistoryViewModel.class);

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed. Any
        // error shows only a generic connection toast.
        viewModel.getRefreshing().observe(getViewLifecycleOwner(), this::showRefreshing);
        viewModel.getStatements().observe(getViewLifecycleOwner(), this::onHistoryLoaded);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showProgress);
        viewModel.getChangeStatusResponse().observe(getViewLifecycleOwner(), this::handleStatusChangeResponse);
        viewModel.getError().observe(getViewLifecycleOwner(), error -> new CustomToast(requireActivity(), getString(R.string.server_connection_error)));

        // Posted to the refresh layout's queue, so the first load runs on a later main-thread
        // pass. It uses no filter even if one is stored.
        swipeToRefresh.post(this::loadDefaultStatements);
        swipeToRefresh.setOnRefreshListener(this::refreshStatements);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ach_history, container, false);
        ButterKnife.bind(this, root);
        analytics.logScreen(requireActivity(), getClass().getSimpleName());
        return root;
    }

    /**
     * Stores the filter so refresh and paging reuse it, then reloads from offset 0.
     */
    @Override
    public void applyFilter(String optionalPrefix, Date fromDate, Date toDate) {
        this.searchText = optionalPrefix;
        this.fromDate = fromDate;
        this.toDate = toDate;

        loadStatements(0, 10, optionalPrefix, fromDate, toDate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }
}

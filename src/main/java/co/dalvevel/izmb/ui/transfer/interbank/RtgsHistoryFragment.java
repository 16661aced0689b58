/*
 * Shows RTGS transfer history as a paged, refreshable list. The view model loads pages of 10
 * items, and the fragment observes its loading flag, results and errors. An endless-scroll
 * listener asks for the next page with the current filter, pull-to-refresh reloads page 0 with the
 * filter, and a filter dialog callback stores a new filter and reloads page 0. Calls must follow
 * the lifecycle order: onCreateView binds the views, onViewCreated builds the adapter and scroll
 * listener, and onActivityCreated creates the view model and starts the first load, because
 * fetchStatements needs both the scroll listener and the view model.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import statement.InterbankStatementViewModel;

import co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment.InterbankFilterListener;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

import app.di.InjectableFragment;

import java.util.Date;

public class RtgsHistoryFragment extends Fragment implements InjectableFragment, InterbankFilterListener {

    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;

    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(android.R.id.list)
    RecyclerView list;

    private InterbankStatementAdapter.RtgsStatementAdapter adapter;

    /**
     * This field and the two after it are filled by RtgsHistoryFragmentInjector. analyticsTracker
     * is already used in onCreateView, so injection must happen before the view is created.
     */
    ViewModelProvider.Factory viewModelFactory;

    ResponseHandler responseHandler;

    AnalyticsTracker analyticsTracker;

    private InterbankStatementViewModel viewModel;

    private EndlessScrollListener scrollListener;
    /**
     * The current filter; null values mean no restriction and are shared by scroll paging, refresh
     * and filter reloads.
     */
    private String filterRef = null;
    private Date filterFromDate = null, filterToDate = null;

    public static RtgsHistoryFragment newInstance() {
        Bundle args = new Bundle();
        RtgsHistoryFragment fragment = new RtgsHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        swipeToRefresh.setColorSchemeResources(R.color.colorPrimary);

        // A null listener is passed; RTGS rows dispatch no actions to it.
        adapter = new InterbankStatementAdapter.RtgsStatementAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        // Page size 10 here must match the itemCount passed to each fetch so the offsets line up.
        scrollListener = new EndlessScrollListener(layoutManager, 10) {
            @Override
            public void onLoadMore(int offset) {
                fetchStatements(offset, 10, filterRef, filterFromDate, filterToDate);
            }
        };
        list.addOnScrollListener(scrollListener);

        tvNoHistory.setText(getString(R.string.statement_no_history));

    }

    private void setLoading(Boolean loading) {
        swipeToRefresh.setRefreshing(loading);
    }

    /**
     * Hides or shows the empty message, then updates the list. When the first page is empty the
     * message is shown; when a later page is empty the message stays hidden and the rows already
     * shown are kept.
     */
    private void showItems(InterbankStatementsResponse data) {
        tvNoHistory.setVisibility(data.getItems().isEmpty() && scrollListener.getTotalOffset() == 0 ? View.VISIBLE : View.GONE);
        // Append when paging, replace when loading the first page
        adapter.updateItems(data.getItems(), scrollListener.getTotalOffset() != 0);
    }


    private void handleResponse(InterbankStatementsResponse data) {
        // responseHandler decides whether showItems runs for this response.
        responseHandler.handleResponse(getContext(), this::showItems, data);
    }

    /**
     * Passes null filters and ignores any stored filter, unlike refresh and scroll paging.
     */
    private void loadFirstPage() {
        fetchStatements(0, 10, null, null, null);

    }

    private void loadWithFilter() {
        fetchStatements(0, 10, filterRef, filterFromDate, filterToDate);

    }

    /**
     * With offset 0 the scroll listener is reset first, so paging counts start over for the new
     * first page.
     */
    public void fetchStatements(int offset, int itemCount, String filterRef, Date filterFromDate, Date filterToDate) {
        if (offset == 0)
            scrollListener.reset();
        viewModel.loadStatements(offset, itemCount, filterRef, filterFromDate, filterToDate);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the fragment and not only as
        // long as its view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InterbankStatementViewModel.class);

        viewModel.getLoading().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getStatements().observe(getViewLifecycleOwner(), this::handleResponse);
        // Every error shows the same connection message, whatever the error holds.
        viewModel.getError().observe(getViewLifecycleOwner(), error -> new CustomToast(requireActivity(), getString(R.string.server_connection_error)));

        // Posting runs the first load on the view's message queue after the current pass, once the
        // refresh layout is attached, so setRefreshing shows its spinner.
        swipeToRefresh.post(this::loadFirstPage);
        swipeToRefresh.setOnRefreshListener(this::loadWithFilter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rtgs_history, container, false);
        ButterKnife.bind(this, v);
        analyticsTracker.logScreen(requireActivity(), getClass().getSimpleName());

        return v;
    }

    @Override
    public void onFilterAccepted(InterbankFilterDialogFragment dialogFragment, String ref, Date fromDate, Date toDate) {
        filterRef = ref;
        filterFromDate = fromDate;
        filterToDate = toDate;
        fetchStatements(0, 10, filterRef, filterFromDate, filterToDate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }
}

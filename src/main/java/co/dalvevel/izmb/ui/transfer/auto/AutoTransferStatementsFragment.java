/*
 * Shows the user's auto-transfer statements in a paged list with pull-to-refresh, and lets active
 * ones be cancelled. onCreateView inflates and binds the views, onViewCreated builds the adapter
 * and endless-scroll listener, and onActivityCreated then obtains the activity-scoped view model,
 * observes its loading and result streams, and posts the first load; that order matters because
 * loadPage uses the scroll listener. Every load goes through loadPage, and responses pass through
 * the response handler into showItems. Tapping an active item opens a cancel dialog whose
 * confirmation calls back into onConfirm, and the cancel result arrives through its own observer.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import screen.LoginListener;

import app.autotransfer.AutoTransferItemListener;
import app.autotransfer.AutoTransferStatementAdapter;
import app.autotransfer.AutoTransferStatementsViewModel;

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

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.di.InjectableFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.EndlessScrollListener;

public class AutoTransferStatementsFragment extends Fragment implements InjectableFragment, LoginListener, AutoTransferItemListener,
        AutoTransferCancelDialog.ConfirmListener {

    protected ProgressDialog progressDialog;
    /**
     * These three are filled in from outside by AutoTransferStatementsFragmentInjector and must be
     * set before onCreateView, which already uses the tracker.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler apiHandler;
    AnalyticsTracker tracker;

    AutoTransferStatementsViewModel viewModel;

    @BindView(android.R.id.list)
    RecyclerView list;

    AutoTransferStatementAdapter adapter;
    EndlessScrollListener scrollListener;

    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;

    /**
     * Sent as the page size of every request and compared with each response's item count in
     * showItems.
     */
    int pageSize = 10;

    private void initViews() {
        progressDialog = ViewUtils.createProgressDialog(getContext(), false, getString(R.string.please_wait));

        swipeToRefresh.setColorSchemeResources(R.color.color_primary);

        adapter = new AutoTransferStatementAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);

        list.setAdapter(adapter);

        // When the listener asks for more, its offset goes straight to loadPage, the same path a
        // refresh uses.
        scrollListener = new EndlessScrollListener(layoutManager, pageSize) {
            @Override
            public void onLoadMore(int offset) {
                loadPage(offset);
            }
        };
        list.addOnScrollListener(scrollListener);

        tvNoHistory.setText(getString(R.string.message_no_history));
    }

    private void setRefreshing(Boolean aBoolean) {
        swipeToRefresh.setRefreshing(aBoolean);
    }

    private void showItems(AutoTransferStatementsResponse statementsResponse) {
        // Shown only when the first page has no items.
        tvNoHistory.setVisibility(statementsResponse.getItems().isEmpty() && scrollListener.getTotalOffset() == 0 ? View.VISIBLE : View.GONE);
        adapter.setItems(statementsResponse.getItems(), scrollListener.getTotalOffset() != 0);
        // Loading more stays enabled only while a response fills a whole page; with pageSize 10, a
        // 7-item page stops further requests.
        scrollListener.setLoadingEnabled(statementsResponse.getItems().size() >= pageSize);
    }

    private void handleStatements(AutoTransferStatementsResponse statementsResponse) {
        apiHandler.handleResponse(getContext(), this::showItems, statementsResponse);
    }

    private void showProgress(Boolean aBoolean) {
        // Shows the dialog only if it is not already visible, hiding the soft keyboard first;
        // false always dismisses.
        if (aBoolean && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(requireContext(), requireActivity().getCurrentFocus());
            progressDialog.show();
        } else if (!aBoolean) {
            progressDialog.dismiss();
        }
    }

    private void showCancelResult(AutoTransferCancelResponse autoTransferCancelResponse) {
        new CustomToast(requireActivity(), getString(R.string.message_success_generic));
    }

    private void handleCancel(AutoTransferCancelResponse autoTransferCancelResponse) {
        // Needed because clearing the result below fires this observer again with null, which must
        // not reach the response handler.
        if (autoTransferCancelResponse == null) return;
        apiHandler.handleResponse(requireActivity(), this::showCancelResult, autoTransferCancelResponse);
        // Cleared once handled, so a new view of this fragment does not replay the old result.
        viewModel.getCancelResult().setValue(null);
    }

    private void onInitialRefresh() {
        loadPage(0);
    }

    private void onRefresh() {
        loadPage(0);
    }

    @Override
    public void onConfirm(String serial) {
        viewModel.cancelAutoTransfer(serial);
    }

    public static AutoTransferStatementsFragment newInstance() {
        Bundle bundle = new Bundle();
        AutoTransferStatementsFragment fragment = new AutoTransferStatementsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoggedIn() {
        loadPage(0);
    }

    public void loadPage(int offset) {
        if (offset == 0) {
            // A load from offset 0 first resets the scroll listener, so paging restarts from the
            // first page after a refresh or login.
            scrollListener.reset();
        }
        viewModel.loadStatements(offset, pageSize);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the view model and its last values outlive this fragment's
        // view; the observers are tied to the view lifecycle and are dropped with it.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AutoTransferStatementsViewModel.class);
        viewModel.getStatementsLoading().observe(getViewLifecycleOwner(), this::setRefreshing);
        viewModel.getStatements().observe(getViewLifecycleOwner(), this::handleStatements);
        viewModel.getCancelLoading().observe(getViewLifecycleOwner(), this::showProgress);
        viewModel.getCancelResult().observe(getViewLifecycleOwner(), this::handleCancel);

        // Posted rather than called directly, so the first load runs after this callback returns;
        // later refreshes come from the swipe listener.
        swipeToRefresh.post(this::onInitialRefresh);
        swipeToRefresh.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auto_transfer_statements_fragment, container, false);
        ButterKnife.bind(this, view);
        tracker.logScreen(requireActivity(), getClass().getSimpleName());
        return view;
    }

    @Override
    public void onItemClick(AutoTransferStatementsResponse.AutoTransferItem item) {
        // Only items whose status is exactly ACTIVE can be cancelled; taps on others do nothing.
        if ("ACTIVE".equals(item.getOrderStatus())) {
            // The fragment is passed as the dialog's confirm listener, so confirmation comes back
            // through onConfirm with the item's serial.
            AutoTransferCancelDialog.newInstance(item.getSerial(), this).show(getChildFragmentManager(), "show");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs here, after ButterKnife bound the views in onCreateView, because it uses
        // the bound list and refresh layout.
        initViews();
    }
}

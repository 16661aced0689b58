/*
 * Shows the detail entries of one auto transfer, named by the "serial" intent extra, as a paged
 * list with pull-to-refresh. onCreate binds the views, builds the list and scroll listener, then
 * observes the view model's loading flag and detail result. loadPage asks the view model for a
 * page, and each result passes through the response handler into showResponse, which fills the
 * adapter and decides whether more pages may load. The first page is requested from a posted task,
 * and a swipe requests it again.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import app.autotransfer.AutoTransferDetailAdapter;
import app.autotransfer.AutoTransferDetailViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import app.helpers.ResponseHandler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class AutoTransferDetailsActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;

    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.noDataMessage)
    TextView noDataMessage;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    AutoTransferDetailAdapter adapter;
    EndlessScrollListener scrollListener;

    /**
     * Rows per page: sent with each request, and also the size a response must reach for further
     * loading to stay on.
     */
    int pageSize = 10;
    AutoTransferDetailViewModel viewModel;

    private void setupList() {
        swipeToRefresh.setColorSchemeResources(R.color.primaryColor);
        adapter = new AutoTransferDetailAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        list.setLayoutManager(llm);
        list.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(llm, pageSize) {
            @Override
            public void onLoadMore(int offset) {
                loadPage(offset);
            }
        };
        list.addOnScrollListener(scrollListener);
    }

    private void showRefreshing(Boolean refresh) {
        swipeToRefresh.setRefreshing(refresh);
    }

    private void showResponse(AutoTransferDetailResponse response) {
        // The empty message shows only when the first page comes back empty; an empty later page
        // leaves the existing rows visible. For example, zero items at total offset 0 shows the
        // message, while zero items at total offset 10 hides it.
        noDataMessage.setVisibility(response.getItems().isEmpty() && scrollListener.getTotalOffset() == 0 ? View.VISIBLE : View.GONE);
        // The flag tells the adapter whether this response belongs to a later page rather than the
        // first.
        adapter.setItems(response.getItems(), scrollListener.getTotalOffset() != 0);
        // A short page stops further loading: 10 items keep it on, while 7 items turn it off.
        scrollListener.setLoadingEnabled(response.getItems().size() >= pageSize);
    }

    private void handleResponse(AutoTransferDetailResponse response) {
        responseHandler.handleResponse(this, this::showResponse, response);
    }

    private void refreshFirstPage() {
        loadPage(0);
    }

    private void onRefresh() {
        loadPage(0);
    }


    public void loadPage(int offset) {
        // A request for offset 0 resets the scroll listener first, so the total offset that
        // showResponse reads counts from the start again.
        if (offset == 0) {
            scrollListener.reset();
        }
        viewModel.loadDetail(getIntent().getStringExtra("serial"),offset, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_transfer_details);
        toolbarTitle.setText(getString(R.string.auto_transfer_statement_title, getIntent().getStringExtra("serial")));
        // Views must be bound before setupList, which uses list and swipeToRefresh.
        ButterKnife.bind(this);
        setupList();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AutoTransferDetailViewModel.class);
        viewModel.getLoading().observe(this, this::showRefreshing);
        viewModel.getDetailResult().observe(this, this::handleResponse);
        // Posting queues the first load instead of running it inside onCreate, and by then both
        // the scroll listener and viewModel are set.
        swipeToRefresh.post(this::refreshFirstPage);
        swipeToRefresh.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}

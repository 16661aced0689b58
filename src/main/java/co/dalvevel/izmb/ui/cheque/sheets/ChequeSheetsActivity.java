/*
 * Shows the paged list of cheque sheets for one deposit and cheque book, both read from the
 * launching intent. onCreate binds the views, builds the list and its endless-scroll listener,
 * gets the view model and observes five of its streams: refreshing, cheques, loading, block result
 * and register result. Each load goes through loadPage. Offset 0 resets the scroll listener and is
 * used at start, on pull to refresh, after login and after a successful block or register from the
 * dialogs. Those dialogs share this view model through the activity. ResponseHandler decides
 * whether each response reaches its success method.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import cheque.ChequeSheetsAdapter;
import cheque.ChequeSheetViewModel;

import android.app.ProgressDialog;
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
import co.dalvevel.izmb.api.model.cheque.ChequeSheetsResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class ChequeSheetsActivity extends BaseActivity implements HasSupportFragmentInjector {

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.data_not_found)
    TextView noDataMessage;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeToRefresh;

    private ProgressDialog progressDialog;

    ViewModelProvider.Factory viewModelFactory;
    private ChequeSheetViewModel viewModel;

    ResponseHandler responseHandler;
    private EndlessScrollListener endlessScrollListener;

    private ChequeSheetsAdapter adapter;

    /**
     * The number of items asked for per request. It is also the threshold that showCheques uses to
     * decide whether another page may exist.
     */
    private int pageSize = 10;

    private void setupList() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.please_wait));
        swipeToRefresh.setColorSchemeResources(R.color.scheme);
        adapter = new ChequeSheetsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // The listener is built with the same pageSize and calls loadPage with the offset it
        // computes when the user scrolls near the end.
        endlessScrollListener = new EndlessScrollListener(layoutManager, pageSize) {
            @Override
            public void onLoadMore(int offset) {
                loadPage(offset);
            }
        };
        list.addOnScrollListener(endlessScrollListener);

    }

    private void setRefreshing(Boolean refreshing) {
        swipeToRefresh.setRefreshing(refreshing);
    }

    private void showCheques(ChequeSheetsResponse response) {
        // The empty message shows only when the response has no items and the listener reports a
        // total offset of 0. An empty later page leaves it hidden.
        noDataMessage.setVisibility((response.getChequeSheetDtos() == null || response.getChequeSheetDtos().isEmpty()) && endlessScrollListener.getTotalOffset() == 0 ? View.VISIBLE : View.GONE);
        // The third argument is true whenever the listener's total offset is non-zero.
        adapter.setData(getIntent().getStringExtra("depositNumber"), response.getChequeSheetDtos(), endlessScrollListener.getTotalOffset() != 0);
        // A full page suggests more items may follow
        endlessScrollListener.setLoadingEnabled(response.getChequeSheetDtos() != null && response.getChequeSheetDtos().size() >= pageSize);
    }

    private void handleChequesResponse(ChequeSheetsResponse response) {
        responseHandler.handleResponse(this, this::showCheques, response);
    }

    /**
     * show is true only once the dialog is not already showing, so repeated true values do not
     * stack; false always dismisses.
     */
    private void showProgress(Boolean show) {
        if (show && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!show) {
            progressDialog.dismiss();
        }
    }

    /**
     * After a successful block, the list reloads from the first page so the row's new status is
     * shown.
     */
    private void onBlockSuccess(BasicResponse response){
        new CustomToast(this,getString(R.string.transaction_success));
        loadPage(0);
    }

    private void handleBlockResponse(BasicResponse response) {
        responseHandler.handleResponse(this, this::onBlockSuccess, response);
    }

    /**
     * After a successful register, the list also reloads from the first page.
     */
    private void onRegisterSuccess(RegisterChequeSheetResponse response){
        new CustomToast(this,getString(R.string.transaction_success));
        loadPage(0);
    }
    private void handleRegisterResponse(RegisterChequeSheetResponse response) {
        responseHandler.handleResponse(this,this::onRegisterSuccess,response);
    }

    private void reloadOnStart() {
        loadPage(0);
    }

    private void onRefreshed() {
        loadPage(0);
    }

    @Override
    public void onLoggedIn() {
        loadPage(0);
    }

    /**
     * An offset of 0 resets the scroll listener before the request, so paging starts over. Other
     * offsets come from the listener and append.
     */
    public void loadPage(int offset) {
        if (offset == 0)
            endlessScrollListener.reset();
        viewModel.loadCheques(getIntent().getStringExtra("depositNumber"),
                getIntent().getStringExtra("chequeBook"),
                offset, pageSize);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_sheets);
        ButterKnife.bind(this);
        setupList();

        viewModel = new ViewModelProvider(this, viewModelFactory).get(ChequeSheetViewModel.class);
        // Observing with this activity as owner ties every callback to its lifecycle. The dialogs'
        // results come through blockResult and registerResult, because they use the same view
        // model.
        viewModel.refreshing().observe(this, this::setRefreshing);
        viewModel.cheques().observe(this, this::handleChequesResponse);
        viewModel.loading().observe(this, this::showProgress);
        viewModel.blockResult().observe(this,this::handleBlockResponse);
        viewModel.registerResult().observe(this,this::handleRegisterResponse);

        // Posting runs the first load from the view's message queue after onCreate returns, not
        // during it.
        swipeToRefresh.post(this::reloadOnStart);
        swipeToRefresh.setOnRefreshListener(this::onRefreshed);
    }

    /**
     * Returns the injected fragmentInjector to fragments that ask their host for one through
     * HasSupportFragmentInjector.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}

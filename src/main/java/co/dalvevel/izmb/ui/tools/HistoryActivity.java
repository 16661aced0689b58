/*
 * Shows paged history of either transactions or non-payment actions, filtered by a date range and
 * a type filter. loadHistory picks the adapter that matches the type filter and asks the view
 * model for one page after the last item shown. The observed results are then added to that
 * adapter. The endless scroll listener requests further pages while full pages keep arriving. Page
 * 0 is loaded at start, on swipe refresh and after the filters change, and the filters can come
 * from intent extras or from the filter dialog.
 */
package co.dalvevel.izmb.ui.tools;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.tools.history.HistoryFilterDialog;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

import app.history.DateRange;
import app.history.EndlessScrollListener;
import app.history.HistoryAdapter;
import app.history.HistoryViewModel;
import app.history.NonPaymentHistoryAdapter;
import app.history.TransactionFilter;

import dates.DateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import timber.log.Timber;

public class HistoryActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ResponseHandler responseHandler;
    @Inject
    protected AnalyticsTracker analyticsTracker;
    @BindView(2131361995)
    Button filter;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(2131362820)
    TextView tvNoHistory;
    @BindView(2131362607)
    SwipeRefreshLayout swipeToRefresh;
    private HistoryViewModel viewModel;
    private HistoryAdapter transactionAdapter;
    private NonPaymentHistoryAdapter nonPaymentAdapter;
    private EndlessScrollListener scrollListener;
    /**
     * Requests and the scroll listener share this page size. A reply shorter than it ends paging.
     */
    private int pageSize = 10;
    private DateRange dateFilter = DateRange.All;
    private TransactionFilter typeFilter = TransactionFilter.All;

    /**
     * Empties both adapters and asks the view model to reload its initial data.
     */
    private void clearHistory() {
        nonPaymentAdapter.clear();
        transactionAdapter.clear();
        viewModel.loadInitialData();
    }

    /**
     * Page 0 clears both adapters first, so the last-item lookups below return null and the
     * request starts from the top.
     */
    private void loadHistory(int page) {
        if (page == 0) {
            nonPaymentAdapter.clear();
            transactionAdapter.clear();
        }
        Calendar calendar = Calendar.getInstance();
        // The cutoff date is today shifted by the filter's day count, then passed through withTime
        // with zeros.
        calendar.add(Calendar.DATE, dateFilter.getDays());
        if (typeFilter.getCode() == TransactionFilter.NON_PAYMENTS.ordinal()) {
            // Non-payment mode switches the list to its own adapter. The save date of the last
            // shown item is the cursor for the next page.
            NonPaymentActionHistory lastItem = nonPaymentAdapter.getLastItem();
            list.setAdapter(nonPaymentAdapter);
            viewModel.requestNonPayments(
                    DateFormatter.withTime(calendar.getTime(), 0, 0, 0),
                    lastItem != null ? lastItem.getSaveDate() : null,
                    typeFilter.getLabels(),
                    page, pageSize
            );
        } else {
            // The transaction save date is stored as a number and is wrapped in a Date before it
            // is used as the cursor.
            TransactionHistory lastItem = transactionAdapter.getLastItem();
            list.setAdapter(transactionAdapter);
            viewModel.requestTransactions(
                    DateFormatter.withTime(calendar.getTime(), 0, 0, 0),
                    lastItem != null ? new Date(lastItem.getSaveDate()) : null,
                    typeFilter.getLabels(),
                    page, pageSize
            );
        }
    }

    private void setRefreshing(Boolean isRefreshing) {
        swipeToRefresh.setRefreshing(isRefreshing);
    }

    private void showTransactions(List<TransactionHistory> transactions) {
        transactionAdapter.mergeItems(transactions);
        tvNoHistory.setVisibility(transactionAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Paging stays on only after a full page. With a page size of 10, a reply of 7 items turns
        // it off.
        scrollListener.setEnabled(transactions.size() >= pageSize);
    }

    private void showNonPayments(List<NonPaymentActionHistory> nonPayments) {
        // Non-payment results are appended, whereas transaction results are merged.
        nonPaymentAdapter.appendItems(nonPayments);
        tvNoHistory.setVisibility(nonPaymentAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        scrollListener.setEnabled(nonPayments.size() >= pageSize);
    }

    /**
     * refreshOnStart and onRefresh both reload from page 0.
     */
    private void refreshOnStart() {
        loadHistory(0);
    }

    private void onRefresh() {
        loadHistory(0);
    }

    /**
     * Stores both filters, updates the button label, reloads from page 0 and logs the chosen
     * filters.
     */
    private void applyFilters(DateRange dateFilter, TransactionFilter typeFilter) {
        this.dateFilter = dateFilter;
        this.typeFilter = typeFilter;
        filter.setText(getString(2131952352, getString(dateFilter.getTitleRes()), getString(this.typeFilter.getTitleRes())));
        loadHistory(0);
        analyticsTracker.logHistoryFilters(this.typeFilter, this.dateFilter);
    }

    /**
     * Runs when the user confirms the clear-history dialog.
     */
    private void clearAllHistory(MyAlertDialog dialog) {
        clearHistory();
        dialog.dismiss();
    }

    /**
     * Must run before the view model observers in onCreate, because they use both adapters and the
     * scroll listener. The transaction adapter is shown until loadHistory chooses otherwise.
     */
    protected void setupRecycler() {
        filter.setText(getString(2131952352, getString(dateFilter.getTitleRes()), getString(typeFilter.getTitleRes())));
        swipeToRefresh.setColorSchemeResources(2131099700);
        transactionAdapter = new HistoryAdapter();
        nonPaymentAdapter = new NonPaymentHistoryAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(transactionAdapter);
        scrollListener = new EndlessScrollListener(layoutManager, pageSize) {
            @Override
            public void onLoadMore(int page) {
                // The page number reported by the scroll listener is passed straight to
                // loadHistory.
                Timber.tag("HR").i("Scroll: " + page);
                loadHistory(page);
            }
        };
        list.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558480);
        ButterKnife.bind(this);

        // Intent extras override the filters. When an extra is missing, the default's code is
        // kept, so both filters start at All.
        dateFilter = DateRange.fromCode(getIntent().getIntExtra("dateFilter", dateFilter.getCode()));
        typeFilter = TransactionFilter.fromCode(getIntent().getIntExtra("typeFilter", typeFilter.getCode()));

        viewModel = new ViewModelProvider(this, viewModelFactory).get(HistoryViewModel.class);
        setupRecycler();

        viewModel.getLoading().observe(this, this::setRefreshing);
        viewModel.getTransactions().observe(this, this::showTransactions);
        viewModel.getNonPaymentActions().observe(this, this::showNonPayments);
        // Posting defers the first load to the view's message queue, so it runs after onCreate
        // returns.
        swipeToRefresh.post(this::refreshOnStart);
        swipeToRefresh.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(2131623949, menu);
        return true;
    }

    /**
     * The binding class attaches this handler to the filter button.
     */
    @OnClick
    protected void onFilterClick(View view) {
        HistoryFilterDialog.newInstance(dateFilter, typeFilter, this::applyFilters).show(getSupportFragmentManager(), "FilterSheet");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item other than clear history goes to the superclass.
        if (menuItem.getItemId() != R.id.clearHistory) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Opens a confirmation dialog. The negative button only dismisses it, and the positive
        // button clears the history.
        MyAlertDialog.create(getString(2131951925),
                getString(2131952844),
                getString(2131951830), getString(2131951649),
                DialogFragment::dismiss,
                this::clearAllHistory)
                .show(getSupportFragmentManager(), null);
        return true;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}

/*
 * Shows a paged, pull-to-refresh list of booklets with a status filter. Pages are requested from
 * BookletViewModel in blocks of pageSize. Each LiveResponse update sets the scroll listener's
 * loading flag; once it is no longer in progress, it stops the refresh spinner and goes to
 * ResponseHandler, whose callback appends the data to BookletsAdapter. Page 0 loads at setup,
 * after login and on swipe refresh; each time it clears the list and resets the filter. The filter
 * dialog reports a chosen BookletStatus through onStatusSelected, which refilters the adapter
 * without a reload.
 */
package co.dalvevel.izmb.ui.booklet;

import viewmodel.BookletViewModel;

import bookletlist.BookletsAdapter;
import bookletlist.EndlessScrollListener;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import dagger.android.support.HasSupportFragmentInjector;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletStatus;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.booklet.oneglance.BookletFilterDialog;
import co.dalvevel.izmb.ui.common.BaseActivity;

import app.helpers.ResponseHandler;

import java.util.List;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
public class BookletActivity extends BaseActivity implements HasSupportFragmentInjector,
        BookletFilterDialog.OnStatusSelectedListener {

    /**
     * Items per request. It is also the threshold for deciding that more pages may exist.
     */
    private final int pageSize = 10;

    @BindView(R.id.tvNoBooklet)
    TextView tvNoBooklet;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.btnFilter)
    Button btnFilter;
    private BookletsAdapter adapter;
    /**
     * Kept as a field so the load callbacks can update its loading and has-more flags.
     */
    private EndlessScrollListener pagination;
    private BookletViewModel viewModel;
    /**
     * The status that both the adapter filter and the filter button label follow.
     */
    private BookletStatus filterStatus;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ResponseHandler liveHelper;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        // After login, page 0 is requested again, which clears the list and resets the filter.
        loadPage(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booklet);
        ButterKnife.bind(this);
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(BookletViewModel.class);
        setupViews();
    }

    private void setupViews() {
        // Set before the loadPage(0) call below, because loadPage reads it for the button label.
        filterStatus = BookletStatus.ONE_GLANCE;
        swipeToRefresh.setColorSchemeResources(R.color.pastelGreen);
        swipeToRefresh.setOnRefreshListener(this::refresh);
        adapter = new BookletsAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // The scroll listener requests further pages through onLoadMore and measures what is
        // already loaded through loadedCount, the adapter's booklet count.
        pagination = new EndlessScrollListener(pageSize, layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadPageOf(BookletActivity.this, page);
            }

            @Override
            protected int loadedCount() {
                return adapter.getBookletCount();
            }
        };
        list.addOnScrollListener(pagination);
        loadPage(0);
    }

    /**
     * Forwards to loadPage with the page number that the scroll listener computed.
     */
    static void loadPageOf(BookletActivity activity, int page) {
        activity.loadPage(page);
    }

    private void loadPage(int page) {
        // A refresh (page 0) sets the filter back to ONE_GLANCE; next pages keep the chosen one.
        // The button label follows the filter.
        if (page == 0) filterStatus = BookletStatus.ONE_GLANCE;
        btnFilter.setText(filterStatus.getName());
        adapter.filter(filterStatus);
        // Only page 0 clears the adapter; later pages are appended to the items already loaded.
        if (page == 0) adapter.clear();
        swipeToRefresh.setRefreshing(true);

        // onBookletsLoaded receives every status update of this request, in-progress ones
        // included.
        this.viewModel.loadBooklets(page, pageSize).observe(this, this::onBookletsLoaded);
    }

    private void onBookletsLoaded(LiveResponse response) {
        // The loading flag is true exactly while the response is IN_PROGRESS and is reset by any
        // final status.
        pagination.setLoading(response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS);

        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeToRefresh.setRefreshing(false);
            // showBooklets runs only through ResponseHandler's callback. It renders the captured
            // response, not the callback's argument.
            liveHelper.handleResponse(this, latest -> showBooklets(response, latest), response);
        }
    }

    private void showBooklets(LiveResponse response, LiveResponse oldResponse) {
        // The data is cast to a raw List without a type check and added in the order received.
        adapter.addItems((List) response.getData());
        // A full page is taken to mean more may follow. With pageSize 10, a reply of 10 items
        // keeps paging on, while 7 items stops it.
        pagination.setHasMore(((List) response.getData()).size() >= pageSize);

        // The empty view appears only when no booklet has been loaded at all; otherwise the
        // list is shown.
        if (adapter.getBookletCount() == 0) {
            list.setVisibility(View.GONE);
            tvNoBooklet.setVisibility(View.VISIBLE);
        } else {
            list.setVisibility(View.VISIBLE);
            tvNoBooklet.setVisibility(View.GONE);
        }
    }

    private void refresh() {
        // Swipe refresh behaves like a first load, so it also resets the filter to ONE_GLANCE.
        loadPage(0);
    }

    @OnClick
    public void onFilterClick(Button button) {
        // The dialog opens preset to the current status, and the choice comes back through
        // onStatusSelected.
        BookletFilterDialog.newInstance(this, filterStatus).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onStatusSelected(BookletStatus bookletStatus) {
        applyFilter(btnFilter, bookletStatus);
    }

    /**
     * Unlike loadPage, this neither reloads nor clears. It only refilters the items already in the
     * adapter and updates the button label.
     */
    private void applyFilter(Button button, BookletStatus bookletStatus) {
        filterStatus = bookletStatus;
        button.setText(bookletStatus.getName());
        adapter.filter(bookletStatus);
    }
}

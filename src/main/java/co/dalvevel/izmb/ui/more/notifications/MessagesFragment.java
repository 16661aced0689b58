/*
 * Shows the user's notification messages as a paged list with pull-to-refresh and a category
 * filter. Setup follows the fragment lifecycle order: onCreateView binds the views, onViewCreated
 * builds the adapter and the endless scroll listener, and onActivityCreated gets the
 * NotificationViewModel and posts the first load. Every load goes through loadPage, which observes
 * the view model's result for one page. onPageResponse waits for a finished response and then
 * hands it to the ResponseHandler, which calls onMessagesLoaded. Choosing a category in
 * MessagesFilterDialog restarts from page 0 with that category's message types.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import co.dalvevel.izmb.api.model.chapar.NotificationMessages;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import app.helpers.AnalyticsTracker;
import app.di.InjectableFragment;
import app.notification.MessagesAdapter;
import app.notification.NotificationCategory;
import app.notification.NotificationViewModel;

public class MessagesFragment extends Fragment implements InjectableFragment {

    /**
     * These three are not assigned in this class and must be set before onCreateView, which
     * already uses analytics.
     */
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker analytics;
    ResponseHandler responseHandler;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(2131362607)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(2131362820)
    TextView tvNoHistory;
    @BindView(2131361995)
    Button filter;

    /**
     * Used both as the scroll listener's page size and as the size requested from the view model,
     * so the two stay in step.
     */
    int pageSize = 10;
    MessagesAdapter adapter;
    NotificationViewModel viewModel;
    EndlessScrollListener scrollListener;
    protected ProgressDialog progressDialog;
    private NotificationCategory selectedFilter = NotificationCategory.All;

    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(getContext(), false, getString(2131952837));

        // The filter button stays hidden until onPageResponse receives the first finished
        // response.
        filter.setVisibility(View.GONE);
        filter.setText(getString(2131952542, getString(selectedFilter.getTitleResId())));

        swipeToRefresh.setColorSchemeResources(2131099700);

        adapter = new MessagesAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(adapter);

        // The listener calls loadPage with the next page number as the user nears the end of the
        // list.
        scrollListener = new EndlessScrollListener(linearLayoutManager, pageSize) {
            @Override
            public void onLoadMore(int page) {
                loadPage(page);
            }
        };

        list.addOnScrollListener(scrollListener);
        tvNoHistory.setText(getString(2131952628));
    }

    private void onMessagesLoaded(LiveResponse<NotificationMessages> response, int page, LiveResponse<NotificationMessages> loadMoreResponse) {
        // Items are only replaced or extended when data came back. The second argument is false
        // for page 0 and true for later pages.
        if (response != null && response.getData() != null)
            adapter.setItems(response.getData().getItems(), page != 0);

        // Evaluated even when the response had no data, so a failed first load on an empty list
        // shows the empty text.
        tvNoHistory.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onPageResponse(int page, LiveResponse<NotificationMessages> response) {
        // In-progress updates are ignored. A null or finished response ends the refresh spinner
        // and goes to the handler.
        if (response == null || response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            filter.setVisibility(View.VISIBLE);
            swipeToRefresh.setRefreshing(false);
            responseHandler.handleResponse(requireActivity(), loadMoreResponse -> onMessagesLoaded(response, page, loadMoreResponse), response);
        }
    }

    private void loadFirstPageOnStart() {
        loadPage(0);
    }

    private void onSwipeRefresh() {
        loadPage(0);
    }

    private void applyFilter(NotificationCategory selectedFilter) {
        this.selectedFilter = selectedFilter;
        filter.setText(getString(2131952542, getString(selectedFilter.getTitleResId())));
        // Reloads from page 0 so the list holds only the new category's messages.
        loadPage(0);
        analytics.logMessageFilters(this.selectedFilter);
    }

    public static MessagesFragment newInstance() {
        Bundle args = new Bundle();
        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page 0 restarts the scroll listener's count, so paging begins again after a refresh or a
     * filter change. Each call observes a new result from the view model, tied to the view's
     * lifecycle so it stops when the view is destroyed.
     */
    public void loadPage(int page) {
        if (page == 0)
            scrollListener.reset();

        swipeToRefresh.setRefreshing(true);
        viewModel.getNotifications(page, pageSize, selectedFilter.getMessageTypes())
                .observe(getViewLifecycleOwner(), response -> onPageResponse(page, response));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationViewModel.class);
        // Posting runs the first load on a later pass of the main thread's queue rather than
        // inside this callback. loadPage needs viewModel, set just above, and the scroll listener
        // built in onViewCreated.
        swipeToRefresh.post(this::loadFirstPageOnStart);
        swipeToRefresh.setOnRefreshListener(this::onSwipeRefresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558637, container, false);
        ButterKnife.bind(this, view);
        analytics.logScreen(requireActivity(), getClass().getSimpleName());
        return view;
    }

    @OnClick
    protected void onFilterClick(View view) {
        // The dialog opens on the current category and reports the choice back to applyFilter.
        MessagesFilterDialog.newInstance(
                selectedFilter,
                selectedFilter -> applyFilter(selectedFilter)
        ).show(getChildFragmentManager(), "FilterSheet");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }
}

/*
 * Shows a list of news items from NotificationViewModel, with pull-to-refresh. onCreateView binds
 * the views, onViewCreated builds the adapter and divider, and onActivityCreated gets the view
 * model and posts the first loadNews; later refreshes call loadNews again. Each load clears the
 * list and starts the spinner. Once the response has finished, onNewsLoaded either fills the
 * adapter or shows the empty text.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import app.di.InjectableFragment;
import app.helpers.AnalyticsTracker;
import app.notification.NewsAdapter;
import app.notification.NotificationViewModel;

import app.model.NotificationDetail;
public class NewsFragment extends Fragment implements InjectableFragment {

    /**
     * Not assigned in this class; both must be set before onCreateView, which logs the screen.
     */
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker analytics;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(2131362820)
    TextView noHistoryText;
    @BindView(2131362607)
    SwipeRefreshLayout swipeLayout;

    private NewsAdapter adapter;
    private NotificationViewModel viewModel;

    private void setupViews() {
        swipeLayout.setColorSchemeResources(2131099700);

        adapter = new NewsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addItemDecoration(new DividerItemDecoration(getContext(), layoutManager.getOrientation()));

        noHistoryText.setText(getString(2131952629));
    }

    private void onNewsLoaded(LiveResponse<NotificationDetail> response) {
        // In-progress updates are skipped so the spinner keeps running.
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        swipeLayout.setRefreshing(false);
        // Any finished status other than SUCCEED only stops the spinner, leaving the list empty
        // and the empty text hidden.
        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            // loadNews has already cleared the adapter, so an empty result only needs the empty
            // text shown.
            if (response.getData().getItems().isEmpty())
                noHistoryText.setVisibility(View.VISIBLE);
            else
                adapter.setItems(response.getData().getItems(), false);
        }
    }

    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationViewModel.class);
        // The first load is posted and runs after this callback. loadNews needs both the adapter
        // from onViewCreated and the viewModel set just above.
        swipeLayout.post(this::loadNews);
        swipeLayout.setOnRefreshListener(this::loadNews);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558641, container, false);
        ButterKnife.bind(this, view);
        analytics.logScreen(requireActivity(), getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    public void loadNews() {
        // Clearing first keeps old items from showing while the new request runs.
        adapter.clear();
        swipeLayout.setRefreshing(true);
        noHistoryText.setVisibility(View.GONE);
        // Observed with the fragment itself as lifecycle owner, and each call adds a new
        // observation.
        viewModel.getNotificationDetail(getString(2131952897))
                .observe(this, response -> onNewsLoaded(response));
    }
}

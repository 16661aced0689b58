/*
 * Shows the loans ready to pay, with an empty-state text and pull-to-refresh. onCreateView
 * inflates and binds the views and logs the screen, and onViewCreated builds the adapter.
 * onActivityCreated obtains ReadyToPayLoansViewModel from the injected factory, observes its
 * loading flag and loan data, and starts the first load. Loaded responses pass through
 * responseHandler, which receives showLoans as its callback. viewModelFactory, responseHandler and
 * analytics are set from LoanReadyToPaysFragmentInjector and must be in place before onCreateView,
 * which already uses analytics.
 */
package co.dalvevel.izmb.ui.loan.payable;

import screen.LoginListener;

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
import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;

import app.helpers.ResponseHandler;
import app.helpers.AnalyticsTracker;

import app.di.InjectableFragment;

import app.loan.payable.ReadyToPayAdapter;
import app.loan.payable.ReadyToPayLoansViewModel;

public class LoanReadyToPaysFragment
        extends Fragment implements InjectableFragment, LoginListener {

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_no_loans)
    TextView tvNoLoans;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    protected ReadyToPayLoansViewModel viewModel;
    protected ReadyToPayAdapter adapter;

    /**
     * Assigned by LoanReadyToPaysFragmentInjector, as are responseHandler and analytics.
     */
    ViewModelProvider.Factory viewModelFactory;

    ResponseHandler responseHandler;

    AnalyticsTracker analytics;

    /**
     * Holds the bindings made in onCreateView so onDestroyView can release them.
     */
    private Unbinder unbinder;

    private void setupViews() {
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentAlt);

        adapter = new ReadyToPayAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    private void showRefreshing(Boolean loading) {
        swipeToRefresh.setRefreshing(loading);
    }

    private void showLoans(ReadyToPayLoansResponse response) {
        // The empty-state text shows only for an empty item list, and the adapter still receives
        // that empty list.
        tvNoLoans.setVisibility(response.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        adapter.replaceItems(response.getItems());
    }

    private void loadLoans(ReadyToPayLoansResponse response) {
        // showLoans is handed to responseHandler as a callback rather than called directly.
        responseHandler.handleResponse(getContext(), this::showLoans, response);
    }

    /**
     * Posted from onActivityCreated for the first load; it reloads exactly as a swipe or a login
     * does.
     */
    private void refreshAfterLayout() {
        viewModel.loadPayableLoans();
    }

    private void onRefresh() {
        viewModel.loadPayableLoans();
    }

    @Override
    public void onLoggedIn() {
        // A completed login triggers the same reload as pull-to-refresh.
        viewModel.loadPayableLoans();
    }

    public static LoanReadyToPaysFragment newInstance() {
        // The fragment takes no parameters, so the arguments bundle stays empty.
        Bundle args = new Bundle();
        LoanReadyToPaysFragment ins = new LoanReadyToPaysFragment();
        ins.setArguments(args);
        return ins;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(ReadyToPayLoansViewModel.class);

        // Observers are tied to the view lifecycle, so they stop at onDestroyView and are added
        // again when the view is recreated.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showRefreshing);
        viewModel.getPayableLoans().observe(getViewLifecycleOwner(), this::loadLoans);

        // The first load is posted to the refresh layout so it runs after the view is attached;
        // later swipes call the same loadPayableLoans.
        swipeToRefresh.post(this::refreshAfterLayout);
        swipeToRefresh.setOnRefreshListener(this::onRefresh);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_loan_ready_to_pays, container, false);
        unbinder = ButterKnife.bind(this, v);
        // analytics is already used here, before onViewCreated, so injection must have happened
        // first.
        analytics.logScreen(requireActivity(), getClass().getSimpleName());
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields at the same point the view-lifecycle observers are removed.
        unbinder.unbind();
    }

}

/*
 * Lists the user's loans in a pull-to-refresh RecyclerView and opens two other screens from widget
 * taps. A fragment-scoped LoansViewModel exposes two LiveData values: a loading flag that drives
 * the refresh spinner, and loan responses that pass through the response handler before they reach
 * the adapter. Loans are requested once after setup, on every swipe and on each login callback.
 * Setup order matters: views bind in onCreateView, the adapter is built in onViewCreated, and the
 * view model is created in onActivityCreated.
 */
package co.dalvevel.izmb.ui.loan.list;

import app.history.TransactionFilter;

import screen.LoginListener;

import android.content.Intent;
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

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoansResponse;
import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;
import co.dalvevel.izmb.ui.tools.HistoryActivity;
import co.dalvevel.izmb.widget.WidgetView;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

import app.di.InjectableFragment;

import app.loan2.LoanAdapter;
import app.loan2.LoansViewModel;

public class LoanListFragment extends Fragment implements
        InjectableFragment, LoginListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;

    @Inject
    AnalyticsTracker tracker;

    LoansViewModel viewModel;

    LoanAdapter adapter;
    @BindView(R.id.tv_no_loans)
    TextView tvNoLoans;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.loans_history)
    WidgetView loansHistory;
    @BindView(R.id.pay_others_loan)
    WidgetView payOthersLoan;

    private void setupList() {
        swipeToRefresh.setColorSchemeResources(R.color.swipe_green);
        adapter = new LoanAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    private void showRefreshing(Boolean isRefreshing) {
        swipeToRefresh.setRefreshing(isRefreshing);
    }

    /**
     * An empty item list shows the tvNoLoans label and still hands the empty list to the adapter,
     * so old rows disappear.
     */
    private void showLoans(LoansResponse response) {

        tvNoLoans.setVisibility(response.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setLoans(response.getItems());
    }

    private void handleLoans(LoansResponse response) {
        // showLoans is handed to the response handler as a callback rather than called directly.
        responseHandler.handleResponse(getContext(), this::showLoans, response);
    }

    private void loadLoansOnStart() {
        viewModel.requestLoans();
    }

    private void onSwipeRefresh() {
        viewModel.requestLoans();
    }

    public LoanListFragment() {
    }

    public static LoanListFragment newInstance() {

        Bundle args = new Bundle();

        LoanListFragment fragment = new LoanListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Login can arrive before onActivityCreated has created the view model. The null check skips
     * the request in that case, and the initial request posted in onActivityCreated still runs.
     */
    @Override
    public void onLoggedIn() {
        if (viewModel != null)
            viewModel.requestLoans();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the loans state is not shared with the host activity or with
        // sibling fragments.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoansViewModel.class);

        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showRefreshing);
        viewModel.getLoans().observe(getViewLifecycleOwner(), this::handleLoans);

        // View.post queues the first request on the main thread until the swipe layout is attached
        // and the current setup has finished, so both observers registered above are in place.
        swipeToRefresh.post(this::loadLoansOnStart);
        swipeToRefresh.setOnRefreshListener(this::onSwipeRefresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_loan, container, false);
        ButterKnife.bind(this, v);


        tracker.logScreen(requireActivity(), getClass().getSimpleName());

        return v;
    }

    @OnClick(R.id.loans_history)
    public void onLoansHistoryClick(View v) {
        Intent i = new Intent(getContext(), HistoryActivity.class);
        // Passes the code of TransactionFilter.LOAN under the extra key typeFilter.
        i.putExtra("typeFilter", TransactionFilter.LOAN.getCode());
        startActivity(i);
    }

    @OnClick(R.id.pay_others_loan)
    public void onPayOthersLoanClick(View v) {
        startActivity(new Intent(getContext(), LoanPayActivity.class));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }
}

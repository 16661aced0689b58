/*
 * Shows the payment list of one loan and never requests data itself. It reads the loan-detail
 * LiveData from a view model shared with its host activity, passes each response through the
 * response handler, and fills a RecyclerView or shows an empty-state label. Views are bound in
 * onCreateView, the adapter is built in onViewCreated, and observation starts in
 * onActivityCreated, so the adapter already exists when the first response arrives.
 */
package co.dalvevel.izmb.ui.loan.detail;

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

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;

import app.di.InjectableFragment;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

import app.loan.LoanDetailViewModel;
import app.loan.LoanPaymentAdapter;

public class LoanPaymentsFragment extends Fragment implements InjectableFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;

    @Inject
    AnalyticsTracker tracker;

    @BindView(R.id.tv_no_loan_payment)
    TextView tvNoLoanPayment;
    @BindView(android.R.id.list)
    RecyclerView list;
    protected LoanPaymentAdapter adapter;

    protected LoanDetailViewModel viewModel;

    private void setupList() {
        adapter = new LoanPaymentAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    /**
     * Runs only when the response handler invokes it as a callback. With an empty payment list the
     * label becomes visible, and the adapter still receives the empty list, which clears any old
     * rows.
     */
    private void showPayments(LoanDetailResponse response) {

        tvNoLoanPayment.setVisibility(response.getData().getPayments().isEmpty() ? View.VISIBLE : View.GONE);
        adapter.replaceItems(response.getData().getPayments());
    }

    private void handleLoanDetail(LoanDetailResponse response) {
        // Both boolean flags are passed as false.
        responseHandler.handleResponseWithFlags(getContext(), this::showPayments, response, false, false);
    }

    public LoanPaymentsFragment() {
    }

    public static LoanPaymentsFragment newInstance() {

        Bundle args = new Bundle();

        LoanPaymentsFragment fragment = new LoanPaymentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity rather than the fragment, so every fragment of the same activity
        // gets one LoanDetailViewModel instance and the same loaded detail.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LoanDetailViewModel.class);

        viewModel.getLoanDetail().observe(getViewLifecycleOwner(), this::handleLoanDetail);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the fragment_loan_penalty layout, so that layout must contain
        // tv_no_loan_payment and android.R.id.list, or the required lookups in the binding class
        // throw.
        View v = inflater.inflate(R.layout.fragment_loan_penalty, container, false);
        ButterKnife.bind(this, v);

        tracker.logScreen(requireActivity(), getClass().getSimpleName());

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

}

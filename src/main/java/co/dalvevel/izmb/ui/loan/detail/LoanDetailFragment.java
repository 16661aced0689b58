/*
 * Shows the figures of one loan and opens the auto-pay screen. newInstance stores the loan id and
 * the start and end dates in the arguments. onActivityCreated observes the activity-scoped
 * LoanDetailViewModel, and each response goes through ResponseHandler to bindDetail, which fills
 * the fields and sets the auto-pay button's listener. The button starts LoanAutoPayActivity from
 * the host activity with request code 1201, so the activity, not this fragment, receives the
 * result and reloads the detail.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanDetailData;
import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;

import app.loan.LoanDetailViewModel;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;
import app.di.InjectableFragment;

import dates.DateFormatter;

public class LoanDetailFragment extends Fragment implements InjectableFragment {

    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker screenTracker;
    ResponseHandler responseHandler;

    protected LoanDetailViewModel viewModel;
    @BindView(R.id.loan_number)
    EditText loanNumber;
    @BindView(R.id.total)
    EditText total;
    @BindView(R.id.monthly_amount)
    EditText monthlyAmount;
    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.end_date)
    EditText endDate;
    @BindView(R.id.number_of_paids)
    EditText numberOfPaids;
    @BindView(R.id.number_of_remaineds)
    EditText numberOfRemaineds;
    @BindView(R.id.paid)
    EditText paid;
    @BindView(R.id.remained)
    EditText remained;
    @BindView(R.id.number_of_matured)
    EditText numberOfMatured;
    @BindView(R.id.penalty)
    EditText penalty;
    @BindView(R.id.matured)
    EditText matured;
    @BindView(R.id.btn_enable_autopayment)
    TextView btnEnableAutoPayment;

    private void initViews() {
    }

    /**
     * The account extra comes from the last bound detail and may be null. In that case the
     * auto-pay screen gets empty text and hides its disable button.
     */
    private void openAutoPayScreen(LoanDetailData detail, View view) {
        Intent intent = new Intent(getContext(), LoanAutoPayActivity.class);
        intent.putExtra("loan", getArguments().getString("loan"));
        intent.putExtra("account", detail.getAutomaticPaymentAccountNumber());
        // Starting through the activity routes the result to LoanDetailActivity.onActivityResult,
        // which checks for 1201.
        requireActivity().startActivityForResult(intent, 1201);
    }

    private void bindDetail(LoanDetailResponse response) {
        LoanDetailData detail = response.getData();

        // A response without data changes no views and sets no button listener.
        if (detail == null)
            return;

        loanNumber.setText(getArguments().getString("loan"));
        // %,d groups digits with the default locale's separator; for example, 1234567 becomes
        // 1,234,567 in an English locale. It accepts only integral values, so these getters must
        // return integer types.
        total.setText(String.format("%,d", detail.getAmount()));
        monthlyAmount.setText(String.format("%,d", detail.getMonthlyAmount()));
        // The dates come from the arguments, not from the response, so they show what the caller
        // passed to newInstance.
        startDate.setText(DateFormatter.convert(getArguments().getString("startDate")).toString());
        endDate.setText(DateFormatter.convert(getArguments().getString("endDate")).toString());
        numberOfPaids.setText(String.format("%,d", detail.getCountOfPaid()));
        numberOfRemaineds.setText(String.format("%,d", detail.getCountOfUnpaid()));
        paid.setText(String.format("%,d", detail.getTotalPaidAmount()));
        remained.setText(String.format("%,d", detail.getTotalUnpaidAmount()));
        numberOfMatured.setText(String.format("%,d", detail.getCountOfMaturedUnpaid()));
        penalty.setText(String.format("%,d", detail.getPenalty()));
        matured.setText(String.format("%,d", detail.getTotalMaturedUnpaidAmount()));

        // The lambda captures this detail object, so each new binding replaces the listener with
        // one that holds the newest account.
        btnEnableAutoPayment.setOnClickListener(v -> openAutoPayScreen(detail, v));
    }

    public static LoanDetailFragment newInstance(String loanId, String startDate, String endDate) {

        Bundle args = new Bundle();
        LoanDetailFragment fragment = new LoanDetailFragment();
        args.putString("loan", loanId);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        fragment.setArguments(args);
        return fragment;
    }

    private void handleDetailResponse(LoanDetailResponse response) {

        responseHandler.handleResponseWithFlags(
                requireActivity(),
                this::bindDetail,
                response,
                false,
                false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Using requireActivity() as the owner yields LoanDetailActivity's view model, so this
        // fragment sees the load the activity started.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LoanDetailViewModel.class);

        // Tied to the view lifecycle, so delivery stops when the view is destroyed. A recreated
        // view receives the latest value again.
        viewModel.getLoanDetail().observe(getViewLifecycleOwner(), this::handleDetailResponse);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558631, container, false);
        ButterKnife.bind(this, view);
        // Logs the screen each time the view is created.
        screenTracker.logScreen(requireActivity(), this.getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}

/*
 * Collects a starting deposit, a monthly installment and a duration, then shows a final amount and
 * an invested total computed by DepositViewModel. onCreateView inflates the layout, binds the
 * views through ButterKnife, logs the screen with screenTracker and writes the fixed rate label.
 * onActivityCreated runs afterwards and obtains the view model, so viewModel stays null until then
 * and only the click handler uses it. viewModelFactory and screenTracker must be assigned through
 * ConsecutiveDepositProfitFragmentInjector before onCreateView runs. A click validates all three
 * fields, calls calculateCompoundInterest twice with the same inputs and a different last
 * argument, then fills the results card and makes it visible.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import app.profit.DepositViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.helpers.AnalyticsTracker;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import app.helpers.ViewUtils;

import app.di.InjectableFragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ConsecutiveDepositProfitFragment extends Fragment implements InjectableFragment {
    /**
     * Package-private so the injector in this package can assign it; it builds viewModel scoped to
     * this fragment.
     */
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker screenTracker;
    private DepositViewModel viewModel;
    /**
     * Kept from onCreateView so the click handler can pass it to hideKeyboard.
     */
    private View rootView;

    /**
     * Made visible by the click handler once the results have been written.
     */
    @BindView(R.id.results_card)
    ViewGroup resultsCard;
    @BindView(R.id.et_amount)
    MyFormattedEditText etAmount;
    @BindView(R.id.et_monthly_amount)
    MyFormattedEditText etMonthlyAmount;
    @BindView(R.id.et_duration)
    MyFormattedEditText etDuration;
    @BindView(R.id.tv_profit_rate)
    TextView tvProfitRate;
    @BindView(R.id.tv_duration_count)
    TextView tvDurationCount;
    @BindView(R.id.tv_invested_amount)
    TextView tvInvestedAmount;
    @BindView(R.id.tv_final_amount)
    TextView tvFinalAmount;

    /**
     * Fills the rate label with the fixed value 10 through the profit_by_percent_d format string,
     * so the label never depends on any input.
     */
    private void showProfitRate() {
        tvProfitRate.setText(getString(R.string.profit_by_percent_d, 10));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DepositViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_consecutive_deposit_profit, container, false);
        ButterKnife.bind(this, rootView);
        screenTracker.logScreen(requireActivity(), getClass().getSimpleName());

        showProfitRate();

        return rootView;
    }


    @OnClick
    public void onCalculateButtonClicked() {
        // The three checks run in order and stop at the first empty field, so one click shows at
        // most one toast. They test getText, while the numbers below are parsed from getAmount.
        if (etAmount.getText().toString().isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.please_input_s, getString(R.string.total_deposit)));
            return;
        }

        if (etMonthlyAmount.getText().toString().isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.please_input_s, getString(R.string.monthly_installment)));
            return;
        }

        if (etDuration.getText().toString().isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.please_input_s, getString(R.string.total_duration)));
            return;
        }

        // With last argument 0, the returned value is the one shown as the final amount.
        long finalAmount = viewModel
                .calculateCompoundInterest(
                        Long.parseLong(etAmount.getAmount()),
                        Long.parseLong(etMonthlyAmount.getAmount()),
                        Integer.parseInt(etDuration.getAmount()),
                        0
                );

        // Same inputs with last argument 3; the returned value is shown as the invested total.
        long investedAmount = viewModel
                .calculateCompoundInterest(
                        Long.parseLong(etAmount.getAmount()),
                        Long.parseLong(etMonthlyAmount.getAmount()),
                        Integer.parseInt(etDuration.getAmount()),
                        3
                );

        // Groups digits by thousands with the default locale's separator, so 12500000 is shown as
        // 12,500,000.
        NumberFormat numberFormat = new DecimalFormat("###,###");

        ViewUtils.hideKeyboard(requireActivity(), rootView);
        resultsCard.setVisibility(View.VISIBLE);
        // The duration is shown as getAmount returns it, without parsing.
        tvDurationCount.setText(getString(R.string.months_d, etDuration.getAmount()));
        tvInvestedAmount.setText(getString(R.string.invested_total_s, numberFormat.format(investedAmount)));
        tvFinalAmount.setText(getString(R.string.amount_toman_s, numberFormat.format(finalAmount)));
    }
}

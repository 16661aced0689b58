/*
 * Computes simple interest on an entered amount, at a user-entered whole-number annual rate, over
 * 30 or 31 days picked on the slider. onCreateView inflates the layout, binds the views, logs the
 * screen and sets the slider to 30. onActivityCreated runs later and obtains viewModel, so only
 * the click handler uses it. A click validates the amount and the rate, then calls
 * calculateSimpleInterest twice with the same inputs and a different last argument. It then shows
 * the invested amount, the profit and the final amount. ShortTermWithRateProfitFragmentInjector
 * sets screenTracker and viewModelFactory before onCreateView.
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
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import app.helpers.ViewUtils;

import app.di.InjectableFragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ShortTermWithRateProfitFragment extends Fragment implements InjectableFragment {
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker screenTracker;
    private DepositViewModel viewModel;
    /**
     * Kept from onCreateView for hiding the keyboard on click.
     */
    private View rootView;

    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    @BindView(R.id.amount)
    MyFormattedEditText amount;
    @BindView(R.id.results_card)
    ViewGroup resultsCard;
    @BindView(R.id.et_rate)
    MyFormattedEditText rate;
    @BindView(R.id.tv_invested_amount)
    TextView tvInvestedAmount;
    @BindView(R.id.tv_deposit_profit)
    TextView tvDepositProfit;
    @BindView(R.id.tv_final_amount)
    TextView tvFinalAmount;

    /**
     * Maps the slider position to a day count: position 0 gives 30 days and any other position
     * gives 31.
     */
    private int getDurationDays() {
        return (discreteSlider.getPosition() == 0) ? 30 : 31;
    }

    private void initSlider() {
        // The labels match the two values getDurationDays returns, and position 0 selects 30.
        discreteSlider.setLabels("30", "31");
        discreteSlider.setPosition(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DepositViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_short_term_with_rate_profit, container, false);
        ButterKnife.bind(this, rootView);
        screenTracker.logScreen(requireActivity(), getClass().getSimpleName());

        initSlider();

        return rootView;
    }


    @OnClick
    public void onCalculateButtonClicked() {

        // This check tests the raw text of the amount field, while the rate check below tests
        // getAmount.
        if (amount.getText().toString().isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.please_input_s, getString(R.string.deposit_amount)));
            return;
        }

        // getAmount is empty for a rate that is no whole number, such as 1.5, so it is asked for again.
        if (rate.getAmount().isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.please_input_s, getString(R.string.annual_interest_rate)));
            return;
        }

        // This result is shown as the profit.
        long profit = viewModel
                .calculateSimpleInterest(
                        Long.parseLong(amount.getAmount()),
                        Integer.parseInt(rate.getAmount()),
                        getDurationDays(),
                        1
                );

        // Last argument 0 yields the value shown as the final amount.
        long finalAmount = viewModel
                .calculateSimpleInterest(
                        Long.parseLong(amount.getAmount()),
                        Integer.parseInt(rate.getAmount()),
                        getDurationDays(),
                        0
                );

        // Groups digits by thousands with the default locale's separator, so 5000000 becomes
        // 5,000,000.
        NumberFormat numberFormat = new DecimalFormat("###,###");

        ViewUtils.hideKeyboard(requireActivity(), rootView);
        resultsCard.setVisibility(View.VISIBLE);
        // The invested amount shown is the parsed input itself, not a view-model result.
        tvInvestedAmount.setText(getString(R.string.invested_amount_s, numberFormat.format(Long.parseLong(amount.getAmount()))));
        tvDepositProfit.setText(getString(R.string.amount_toman_s, numberFormat.format(profit)));
        tvFinalAmount.setText(getString(R.string.amount_toman_s, numberFormat.format(finalAmount)));
    }
}

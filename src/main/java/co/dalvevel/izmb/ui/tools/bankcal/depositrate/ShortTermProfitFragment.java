/*
 * Shows a deposit result computed by days for the DepositTerm given to newInstance. The term
 * arrives as an id under "filter". initView restores it, sets the slider, writes the rate label
 * and subscribes showResult to viewModel.calculation. onCreateView obtains viewModel first because
 * initView needs it. A click validates the amount, hides the keyboard and calls
 * calculateDepositResultByDays. That call's outcome reaches showResult through the subscription.
 * screenTracker and viewModelFactory come from ShortTermProfitFragmentInjector and are used in
 * onCreateView.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import app.profit.DepositViewModel;
import app.profit.DepositTerm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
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

@SuppressLint("NonConstantResourceId")
public class ShortTermProfitFragment extends Fragment implements InjectableFragment {

    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker screenTracker;

    private DepositViewModel viewModel;

    /**
     * Kept so the click handler can hide the keyboard against it.
     */
    private View rootView;

    @BindView(R.id.amount)
    MyFormattedEditText amount;
    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    @BindView(R.id.results_card)
    ViewGroup resultsCard;
    @BindView(R.id.tv_profit_rate)
    TextView tvProfitRate;
    @BindView(R.id.tv_invested_amount)
    TextView tvInvestedAmount;
    @BindView(R.id.tv_deposit_profit)
    TextView tvDepositProfit;
    @BindView(R.id.tv_final_amount)
    TextView tvFinalAmount;
    private DepositTerm profitType;


    /**
     * Unlike the long-term screen, all three figures come from result, so the invested amount
     * shown is result.principal.
     */
    private void showResult(DepositViewModel.DepositResult result) {
        NumberFormat numberFormat = new DecimalFormat("###,###");
        resultsCard.setVisibility(View.VISIBLE);

        tvInvestedAmount.setText(getString(R.string.invested_amount_s, numberFormat.format(result.principal)));
        // result.monthlyInterest is what this screen shows as the deposit's profit.
        tvDepositProfit.setText(getString(R.string.profit_toman_s, numberFormat.format(result.monthlyInterest)));
        tvFinalAmount.setText(getString(R.string.amount_toman_s, numberFormat.format(result.total)));
    }

    /**
     * Only the term's id is stored in the arguments; initView maps it back with
     * DepositTerm.fromId.
     */
    public static ShortTermProfitFragment newInstance(DepositTerm profitType) {
        ShortTermProfitFragment fragment = new ShortTermProfitFragment();
        Bundle args = new Bundle();
        args.putInt("filter", profitType.getId());
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        if (getArguments() != null) {
            profitType = DepositTerm.fromId(getArguments().getInt("filter"));
        }

        discreteSlider.setLabels("30", "31");
        discreteSlider.setPosition(0);

        // Removes every ".0" from the formatted label, so a rate rendered as 18.0 appears as 18.
        tvProfitRate.setText(getString(R.string.profit_by_percent_d, profitType.getRate()).replace(".0", ""));

        // The observer is bound to the view lifecycle and is dropped when the view is destroyed.
        viewModel.calculation.observe(getViewLifecycleOwner(), this::showResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(this, viewModelFactory).get(DepositViewModel.class);

        rootView = inflater.inflate(R.layout.fragment_short_term_profit, container, false);
        ButterKnife.bind(this, rootView);
        screenTracker.logScreen(requireActivity(), getClass().getSimpleName());

        initView();

        return rootView;
    }


    @OnClick
    public void onCalculateButtonClicked() {

        Editable amt = amount.getText();

        // Null or empty text shows a toast and skips the calculation.
        if (amt == null || amt.toString().isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.please_input_s, getString(R.string.deposit_amount)));
            return;
        }

        ViewUtils.hideKeyboard(requireActivity(), rootView);
        viewModel.calculateDepositResultByDays(Long.parseLong(amount.getAmount()), profitType);

    }
}

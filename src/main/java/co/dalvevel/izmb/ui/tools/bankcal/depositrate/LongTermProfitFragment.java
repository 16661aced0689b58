/*
 * Shows the result of a deposit calculation for the DepositTerm chosen through newInstance. The
 * term's id travels in the arguments under "filter" and is turned back into a DepositTerm in
 * initView. initView also sets the slider, writes the term's rate and subscribes showResult to
 * viewModel.calculation. onCreateView obtains viewModel before binding and calling initView,
 * because the subscription needs it. A click validates the amount, hides the keyboard and asks the
 * view model to calculate. The answer reaches the screen through that subscription, not as a
 * return value. LongTermProfitFragmentInjector must assign screenTracker and viewModelFactory
 * before onCreateView.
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
public class LongTermProfitFragment extends Fragment implements InjectableFragment {

    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker screenTracker;
    private DepositViewModel viewModel;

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
    @BindView(R.id.tv_monthly_profit)
    TextView tvMonthlyProfit;
    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.tv_final_amount)
    TextView tvFinalAmount;

    /**
     * Restored from the arguments in initView; read for the rate label and for each calculation.
     */
    private DepositTerm profitType;

    /**
     * Renders a DepositResult. The invested amount is read again from the input field rather than
     * taken from result.
     */
    private void showResult(DepositViewModel.DepositResult result) {
        NumberFormat numberFormat = new DecimalFormat("###,###");
        resultsCard.setVisibility(View.VISIBLE);

        tvInvestedAmount.setText(getString(R.string.invested_amount_s, numberFormat.format(Long.parseLong(amount.getAmount()))));
        tvMonthlyProfit.setText(getString(R.string.profit_toman_s, numberFormat.format(result.monthlyInterest)));

        // Total profit is result.total minus the entered amount, so a total of 10,450,000 on
        // 10,000,000 gives 450,000.
        tvTotalProfit.setText(getString(R.string.profit_toman_s, numberFormat.format(result.total - Long.parseLong(amount.getAmount()))));

        tvFinalAmount.setText(getString(R.string.amount_toman_s, numberFormat.format(result.total)));
    }

    /**
     * Stores only the term's id, because the arguments Bundle survives fragment recreation.
     * initView maps the id back with DepositTerm.fromId.
     */
    public static LongTermProfitFragment newInstance(DepositTerm profitType) {
        LongTermProfitFragment fragment = new LongTermProfitFragment();
        Bundle args = new Bundle();
        args.putInt("filter", profitType.getId());
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        if (getArguments() != null) {
            profitType = DepositTerm.fromId(getArguments().getInt("filter"));
        }

        // Starts the slider at its first label, 30.
        discreteSlider.setLabels("30", "31");
        discreteSlider.setPosition(0);

        tvProfitRate.setText(getString(R.string.profit_by_percent_d, profitType.getRate()));

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again with a new view.
        viewModel.calculation.observe(getViewLifecycleOwner(), this::showResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(this, viewModelFactory).get(DepositViewModel.class);

        View rootView = inflater.inflate(R.layout.fragment_long_term_deposit_profit, container, false);
        ButterKnife.bind(this, rootView);
        screenTracker.logScreen(requireActivity(), getClass().getSimpleName());

        initView();

        return rootView;
    }


    @OnClick
    public void onCalculateButtonClicked() {

        Editable amt = amount.getText();

        // getText may return null, so both null and empty text stop the click with a toast.
        if (amt == null || amt.toString().isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.please_input_s, getString(R.string.deposit_amount)));
            return;
        }

        ViewUtils.hideKeyboard(requireActivity(), requireView());

        viewModel.calculateDepositResult(
                Long.parseLong(amount.getAmount()),
                profitType
        );

    }
}

/*
 * Binds LongTermProfitFragment's fields to views found by id in source and sends clicks on
 * btn_calculate to onCalculateButtonClicked through a debouncing listener. unbind nulls the same
 * fields and removes the listener. A second unbind throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;

public class LongTermProfitFragment_ViewBinding implements Unbinder {
  private LongTermProfitFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View calculateButton;

  public LongTermProfitFragment_ViewBinding(final LongTermProfitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so the layout and the fields must stay in step.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", MyFormattedEditText.class);
    target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
    target.resultsCard = Utils.findRequiredViewAsType(source, R.id.results_card, "field 'resultsCard'", ViewGroup.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tvProfitRate'", TextView.class);
    target.tvInvestedAmount = Utils.findRequiredViewAsType(source, R.id.tv_invested_amount, "field 'tvInvestedAmount'", TextView.class);
    target.tvMonthlyProfit = Utils.findRequiredViewAsType(source, R.id.tv_monthly_profit, "field 'tvMonthlyProfit'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'tvFinalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_calculate, "method 'onCalculateButtonClicked'");
    calculateButton = view;
    // Further clicks are ignored until the main thread has processed this one, so a double tap
    // triggers one calculation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalculateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LongTermProfitFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind call fails on the null check.
    this.target = null;

    target.amount = null;
    target.discreteSlider = null;
    target.resultsCard = null;
    target.tvProfitRate = null;
    target.tvInvestedAmount = null;
    target.tvMonthlyProfit = null;
    target.tvTotalProfit = null;
    target.tvFinalAmount = null;

    // Drops the listener, which holds the fragment, so the button cannot keep the fragment
    // reachable.
    calculateButton.setOnClickListener(null);
    calculateButton = null;
  }
}

/*
 * Binds ShortTermWithRateProfitFragment's fields, including the rate input, to views found by id
 * in source, and routes btn_calculate clicks to onCalculateButtonClicked. unbind nulls each bound
 * field and removes the click listener. After one unbind, a second call throws.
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

public class ShortTermWithRateProfitFragment_ViewBinding implements Unbinder {
  private ShortTermWithRateProfitFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View calculateButton;

  public ShortTermWithRateProfitFragment_ViewBinding(
      final ShortTermWithRateProfitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", MyFormattedEditText.class);
    target.discreteSlider =
        Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
    target.resultsCard = Utils.findRequiredViewAsType(source, R.id.results_card, "field 'resultsCard'", ViewGroup.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'rate'", MyFormattedEditText.class);
    target.tvInvestedAmount =
        Utils.findRequiredViewAsType(source, R.id.tv_invested_amount, "field 'tvInvestedAmount'", TextView.class);
    target.tvDepositProfit =
        Utils.findRequiredViewAsType(source, R.id.tv_deposit_profit, "field 'tvDepositProfit'", TextView.class);
    target.tvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'tvFinalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_calculate, "method 'onCalculateButtonClicked'");
    calculateButton = view;
    // Debouncing drops further clicks until the main thread handles this one, so a double tap runs
    // one calculation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalculateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShortTermWithRateProfitFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated call hits the null check.
    this.target = null;

    target.amount = null;
    target.discreteSlider = null;
    target.resultsCard = null;
    target.rate = null;
    target.tvInvestedAmount = null;
    target.tvDepositProfit = null;
    target.tvFinalAmount = null;

    // Removing the listener drops the button's reference to the fragment.
    calculateButton.setOnClickListener(null);
    calculateButton = null;
  }
}

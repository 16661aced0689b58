/*
 * Binds ShortTermProfitFragment's fields to views found by id in source and routes btn_calculate
 * clicks to onCalculateButtonClicked through a debouncing listener. unbind nulls those fields and
 * removes the listener, and it throws if called a second time.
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

public class ShortTermProfitFragment_ViewBinding implements Unbinder {
  private ShortTermProfitFragment target;

  /**
   * Stored so unbind can remove the listener it set.
   */
  private View calculateButton;

  public ShortTermProfitFragment_ViewBinding(final ShortTermProfitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is of another type.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", MyFormattedEditText.class);
    target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
    target.resultsCard = Utils.findRequiredViewAsType(source, R.id.results_card, "field 'resultsCard'", ViewGroup.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tvProfitRate'", TextView.class);
    target.tvInvestedAmount = Utils.findRequiredViewAsType(source, R.id.tv_invested_amount, "field 'tvInvestedAmount'", TextView.class);
    target.tvDepositProfit = Utils.findRequiredViewAsType(source, R.id.tv_deposit_profit, "field 'tvDepositProfit'", TextView.class);
    target.tvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'tvFinalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_calculate, "method 'onCalculateButtonClicked'");
    calculateButton = view;
    // Ignores further clicks until the main thread has handled this one, so a quick double tap
    // calculates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalculateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShortTermProfitFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a repeated unbind fails the check above.
    this.target = null;

    target.amount = null;
    target.discreteSlider = null;
    target.resultsCard = null;
    target.tvProfitRate = null;
    target.tvInvestedAmount = null;
    target.tvDepositProfit = null;
    target.tvFinalAmount = null;

    // Clears the listener so the button stops referencing the fragment.
    calculateButton.setOnClickListener(null);
    calculateButton = null;
  }
}

/*
 * Binds the fragment's fields to views found by id in source and routes clicks on btn_calculate to
 * onCalculateButtonClicked. The constructor fills every annotated field and installs a debouncing
 * click listener. unbind reverses this by nulling the same fields and removing that listener. An
 * instance may be unbound once; a second call throws.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyFormattedEditText;

public class ConsecutiveDepositProfitFragment_ViewBinding implements Unbinder {
  private ConsecutiveDepositProfitFragment target;

  /**
   * Kept only so unbind can detach the listener it installed.
   */
  private View calculateButton;

  public ConsecutiveDepositProfitFragment_ViewBinding(
      final ConsecutiveDepositProfitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is absent or the view is not of the requested type.
    target.resultsCard = Utils.findRequiredViewAsType(source, R.id.results_card, "field 'resultsCard'", ViewGroup.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tvProfitRate'", TextView.class);
    target.etAmount =
        Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", MyFormattedEditText.class);
    target.etMonthlyAmount =
        Utils.findRequiredViewAsType(source, R.id.et_monthly_amount, "field 'etMonthlyAmount'", MyFormattedEditText.class);
    target.etDuration = Utils.findRequiredViewAsType(source, R.id.et_duration, "field 'etDuration'", MyFormattedEditText.class);
    target.tvDurationCount =
        Utils.findRequiredViewAsType(source, R.id.tv_duration_count, "field 'tvDurationCount'", TextView.class);
    target.tvInvestedAmount =
        Utils.findRequiredViewAsType(source, R.id.tv_invested_amount, "field 'tvInvestedAmount'", TextView.class);
    target.tvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'tvFinalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_calculate, "method 'onCalculateButtonClicked'");
    calculateButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs the calculation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalculateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConsecutiveDepositProfitFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a repeated unbind fails the check above.
    this.target = null;

    target.resultsCard = null;
    target.tvProfitRate = null;
    target.etAmount = null;
    target.etMonthlyAmount = null;
    target.etDuration = null;
    target.tvDurationCount = null;
    target.tvInvestedAmount = null;
    target.tvFinalAmount = null;

    // Removes the listener so the button no longer references the fragment.
    calculateButton.setOnClickListener(null);
    calculateButton = null;
  }
}

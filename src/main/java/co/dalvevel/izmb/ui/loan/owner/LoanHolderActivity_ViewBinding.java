package co.dalvevel.izmb.ui.loan.owner;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Looks up LoanHolderActivity's four text views and its confirm button in the inflated view tree.
 * It routes button clicks through ThrottledClickListener to onConfirm. unbind clears all of this
 * and throws if it is called a second time.
 */
public class LoanHolderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoanHolderActivity target;

  /**
   * The confirm button is not stored on the activity; it is kept here only so unbind can detach
   * its listener.
   */
  private View confirmView;

  public LoanHolderActivity_ViewBinding(final LoanHolderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvHolder = Utils.findRequiredViewAsType(source, R.id.tv_holder, "field 'tvHolder'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onConfirm(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoanHolderActivity target = this.target;
    // target is nulled just below, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSource = null;
    target.tvDestination = null;
    target.tvHolder = null;
    target.tvAmount = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base binding clears its own fields after this class has released its own.
    super.unbind();
  }
}

/*
 * Binds the statement row's ten text views and its Cancel button onto the view holder, then clears
 * them all in unbind. Every lookup is required and typed, so a missing id or a view of another
 * type fails at construction with the quoted field description. unbind may be called once: it
 * clears the target reference before the fields, so a repeat throws IllegalStateException rather
 * than touching the holder.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AutoTransferStatementViewHolder_ViewBinding implements Unbinder {
  private AutoTransferStatementViewHolder target;

  public AutoTransferStatementViewHolder_ViewBinding(AutoTransferStatementViewHolder target,
      View source) {
    this.target = target;

    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tvRegisterDate, "field 'tvRegisterDate'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvNumberOfTransactions = Utils.findRequiredViewAsType(source, R.id.tvNumberOfTransactions, "field 'tvNumberOfTransactions'", TextView.class);
    target.tvNumberOfSuccess = Utils.findRequiredViewAsType(source, R.id.tvNumberOfSuccess, "field 'tvNumberOfSuccess'", TextView.class);
    target.tvNumberOfSuspend = Utils.findRequiredViewAsType(source, R.id.tvNumberOfSuspend, "field 'tvNumberOfSuspend'", TextView.class);
    target.tvNumberOfFailed = Utils.findRequiredViewAsType(source, R.id.tvNumberOfFailed, "field 'tvNumberOfFailed'", TextView.class);
    target.tvNumberOfInProcess = Utils.findRequiredViewAsType(source, R.id.tvNumberOfInProcess, "field 'tvNumberOfInProcess'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    // The button is typed as Button to match the holder's field, which bind recolors and gives a
    // click listener.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    AutoTransferStatementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's views are null, so unbind belongs after the holder stops binding
    // items.
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvRegisterDate = null;
    target.tvSerialNumber = null;
    target.tvNumberOfTransactions = null;
    target.tvNumberOfSuccess = null;
    target.tvNumberOfSuspend = null;
    target.tvNumberOfFailed = null;
    target.tvNumberOfInProcess = null;
    target.tvOrderStatus = null;
    target.btnCancel = null;
  }
}

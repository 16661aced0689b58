/*
 * Binds the detail row's seven text views from its inflated layout onto the view holder, and
 * clears them in unbind. Each lookup is required, so a row layout lacking one of the ids fails at
 * construction with the quoted field description instead of leaving a null. unbind works once;
 * after it the holder's text fields are null, and bind must not be called.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AutoTransferDetailViewHolder_ViewBinding implements Unbinder {
  private AutoTransferDetailViewHolder target;

  public AutoTransferDetailViewHolder_ViewBinding(AutoTransferDetailViewHolder target,
      View source) {
    this.target = target;

    target.tvRequestedAmount = Utils.findRequiredViewAsType(source, R.id.tvRequestedAmount, "field 'tvRequestedAmount'", TextView.class);
    target.tvFollowupCode = Utils.findRequiredViewAsType(source, R.id.tvFollowupCode, "field 'tvFollowupCode'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", TextView.class);
    target.tvTransferredAmount = Utils.findRequiredViewAsType(source, R.id.tvTransferredAmount, "field 'tvTransferredAmount'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvAutoTransferStatus = Utils.findRequiredViewAsType(source, R.id.tvAutoTransferStatus, "field 'tvAutoTransferStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoTransferDetailViewHolder target = this.target;
    // A second unbind finds no target and throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRequestedAmount = null;
    target.tvFollowupCode = null;
    target.tvSource = null;
    target.tvDestination = null;
    target.tvTransferredAmount = null;
    target.tvDueDate = null;
    target.tvAutoTransferStatus = null;
  }
}

/*
 * Fills BillViewHolder's view fields and label strings from its item view, and clears the view
 * fields again in unbind. Views are looked up by id and, except background, checked against a
 * type.
 */
package co.dalvevel.izmb.ui.bill;

import butterknife.internal.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BillViewHolder_ViewBinding implements Unbinder {
  private BillViewHolder target;

  public BillViewHolder_ViewBinding(BillViewHolder target, View source) {
    this.target = target;

    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    target.billIdText = Utils.findRequiredViewAsType(source, R.id.billIdText, "field 'billIdText'", TextView.class);
    target.paymentIdText = Utils.findRequiredViewAsType(source, R.id.paymentIdText, "field 'paymentIdText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amountText, "field 'amountText'", TextView.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.removeButton, "field 'removeButton'", ImageButton.class);
    // The three labels come from the item view's context resources, so they follow that context's
    // locale and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.billId = res.getString(R.string.bill_id);
    target.paymentId = res.getString(R.string.payment_id);
    target.rials = res.getString(R.string.rials);
  }

  @Override
  public void unbind() {
    BillViewHolder target = this.target;
    // A second unbind throws because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared, while the string labels stay set.
    target.background = null;
    target.icon = null;
    target.typeText = null;
    target.billIdText = null;
    target.paymentIdText = null;
    target.amountText = null;
    target.removeButton = null;
  }
}

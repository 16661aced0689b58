/*
 * Looks up the seven views of a card-deposit row in the source view and assigns them to the view
 * holder's fields. Each lookup is required, so a layout lacking any of these ids fails at bind
 * time. No click listeners are set here, because bind attaches the remove handler for each row.
 * unbind nulls every field.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class CardDepositViewHolder_ViewBinding implements Unbinder {
  private CardDepositViewHolder target;

  public CardDepositViewHolder_ViewBinding(CardDepositViewHolder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
    target.tvDepositName = Utils.findRequiredViewAsType(source, R.id.tvDepositName, "field 'tvDepositName'", TextView.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.btnRemove = Utils.findRequiredView(source, R.id.btnRemove, "field 'btnRemove'");
    target.actions = Utils.findRequiredView(source, R.id.actions, "field 'actions'");
    target.holder = Utils.findRequiredView(source, R.id.holder, "field 'holder'");
  }

  @Override
  public void unbind() {
    CardDepositViewHolder target = this.target;
    // target is set to null on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
;

    target.tvHeader = null;
    target.tvDeposit = null;
    target.tvDepositName = null;
    target.ivMain = null;
    target.btnRemove = null;
    target.actions = null;
    target.holder = null;
  }
}

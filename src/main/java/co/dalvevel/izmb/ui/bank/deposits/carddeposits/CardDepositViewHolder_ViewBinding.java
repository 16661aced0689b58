package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import app.binding.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * Looks up the seven row views. Remove clicks are wired in bind, not here.
 */
public class CardDepositViewHolder_ViewBinding implements Unbinder {
  private CardDepositViewHolder target;

  /**
   * Every view is required, so a layout missing any of these ids cannot bind.
   */
  public CardDepositViewHolder_ViewBinding(CardDepositViewHolder target, View source) {
    this.target = target;

    target.tvHeader = ViewFinder.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvDeposit = ViewFinder.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
    target.tvDepositName = ViewFinder.findRequiredViewAsType(source, R.id.tvDepositName, "field 'tvDepositName'", TextView.class);
    target.ivMain = ViewFinder.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.btnRemove = ViewFinder.findRequiredView(source, R.id.btnRemove, "field 'btnRemove'");
    target.actions = ViewFinder.findRequiredView(source, R.id.actions, "field 'actions'");
    target.holder = ViewFinder.findRequiredView(source, R.id.holder, "field 'holder'");
  }

  @Override
  public void unbind() {
    CardDepositViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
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

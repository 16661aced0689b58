/*
 * Connects AccountViewHolder's nine view fields to its row layout and disconnects them. The five
 * text fields and two image buttons are looked up with their types checked, while the refresh and
 * share views are fetched as plain View, and every lookup fails if its id is missing. unbind nulls
 * all nine fields and may run only once.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class AccountViewHolder_ViewBinding implements Unbinder {
  private AccountViewHolder target;

  @UiThread
  public AccountViewHolder_ViewBinding(AccountViewHolder target, View source) {
    this.target = target;

    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.iban = Utils.findRequiredViewAsType(source, R.id.iban, "field 'iban'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.availableBalance, "field 'availableBalance'", TextView.class);
    // Plain findRequiredView matches the View type of these two fields, so any kind of view may
    // carry these ids.
    target.refreshBalanceButton = Utils.findRequiredView(source, R.id.refreshBalance, "field 'refreshBalanceButton'");
    target.shareButton = Utils.findRequiredView(source, R.id.share, "field 'shareButton'");
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.more, "field 'moreButton'", ImageButton.class);
    target.defaultButton = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'defaultButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.number = null;
    target.iban = null;
    target.balance = null;
    target.availableBalance = null;
    target.refreshBalanceButton = null;
    target.shareButton = null;
    target.moreButton = null;
    target.defaultButton = null;
  }
}

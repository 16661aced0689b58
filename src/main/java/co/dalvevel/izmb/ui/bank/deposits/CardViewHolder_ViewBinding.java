/*
 * Connects a card holder's view fields to the views in its layout and later releases them. The
 * constructor finds each view by id under the source view and stores it in the target's field. It
 * fails if a view is absent or of the wrong type. unbind nulls all the same fields and may be
 * called only once per binding.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class CardViewHolder_ViewBinding implements Unbinder {
  private CardViewHolder target;

  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view cannot be cast to the given
    // class. The quoted field name only appears in that error message.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", CardView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.pan = Utils.findRequiredViewAsType(source, R.id.pan, "field 'pan'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.expirationDate, "field 'expirationDate'", TextView.class);
    target.cvv2 = Utils.findRequiredViewAsType(source, R.id.cvv2, "field 'cvv2'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.availableBalance, "field 'availableBalance'", TextView.class);
    // These three are kept as plain View, so no cast is checked.
    target.refreshBalanceButton = Utils.findRequiredView(source, R.id.refreshBalanceButton, "field 'refreshBalanceButton'");
    target.shareButton = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton'");
    target.moreButton = Utils.findRequiredView(source, R.id.moreButton, "field 'moreButton'");
    target.defaultButton = Utils.findRequiredViewAsType(source, R.id.defaultButton, "field 'defaultButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CardViewHolder target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping references to the old views.
    target.background = null;
    target.icon = null;
    target.pan = null;
    target.title = null;
    target.expirationDate = null;
    target.cvv2 = null;
    target.balance = null;
    target.availableBalance = null;
    target.refreshBalanceButton = null;
    target.shareButton = null;
    target.moreButton = null;
    target.defaultButton = null;
  }
}

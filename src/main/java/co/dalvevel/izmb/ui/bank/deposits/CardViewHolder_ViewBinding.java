package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.ViewFinder;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * Binds the card row's views into CardViewHolder's fields, and unbind clears them. Every id listed
 * must exist in the view passed in.
 */
public class CardViewHolder_ViewBinding implements Unbinder {
  private CardViewHolder target;

  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a view lacking one of these ids, or holding the wrong type,
    // fails when the binding is built. The quoted text names the field in that failure.
    target.background = ViewFinder.findRequiredViewAsType(source, R.id.background, "field 'background'", CardView.class);
    target.icon = ViewFinder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.pan = ViewFinder.findRequiredViewAsType(source, R.id.pan, "field 'pan'", TextView.class);
    target.title = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.expirationDate = ViewFinder.findRequiredViewAsType(source, R.id.expirationDate, "field 'expirationDate'", TextView.class);
    target.cvv2 = ViewFinder.findRequiredViewAsType(source, R.id.cvv2, "field 'cvv2'", TextView.class);
    target.balance = ViewFinder.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.availableBalance = ViewFinder.findRequiredViewAsType(source, R.id.availableBalance, "field 'availableBalance'", TextView.class);
    // These three are looked up without a type, so the holder fields only need to be plain Views.
    target.refreshBalanceButton = ViewFinder.findRequiredView(source, R.id.refreshBalanceButton, "field 'refreshBalanceButton'");
    target.shareButton = ViewFinder.findRequiredView(source, R.id.shareButton, "field 'shareButton'");
    target.moreButton = ViewFinder.findRequiredView(source, R.id.moreButton, "field 'moreButton'");
    target.defaultButton = ViewFinder.findRequiredViewAsType(source, R.id.defaultButton, "field 'defaultButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CardViewHolder target = this.target;
    // unbind works once per binding. A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

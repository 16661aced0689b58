/*
 * Connects a PinPurchaseFragment to its inflated view. The constructor finds six views by id and
 * assigns them to the fragment's fields, throwing if any is missing or has the wrong type. It also
 * routes btnAddCard clicks to onAddCardBtnClick through a ThrottledClickListener. unbind reverses
 * this by nulling the fields and removing the click listener.
 */
package co.dalvevel.izmb.ui.charge.pin;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class PinPurchaseFragment_ViewBinding implements Unbinder {
  private PinPurchaseFragment target;

  /**
   * Kept so that unbind can remove the click listener, whose anonymous class holds the target
   * fragment.
   */
  private View addCardView;

  public PinPurchaseFragment_ViewBinding(final PinPurchaseFragment target, View source) {
    this.target = target;

    target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.depositsSpinner, "field 'depositsSpinner'", Spinner.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.sourceAccountsLayout, "field 'sourceAccountsLayout'", ViewGroup.class);
    View view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddCardBtnClick'");
    target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
    addCardView = view;
    // Clicks go through ThrottledClickListener.onThrottledClick instead of straight to the
    // fragment.
    view.setOnClickListener(new ThrottledClickListener() {
        @Override
      public void onThrottledClick(View source) {
        target.onAddCardBtnClick();
      }
    });
    target.validCards = Utils.findRequiredViewAsType(source, R.id.validCards, "field 'validCards'", TextView.class);
  }

  @Override
  public void unbind() {
    PinPurchaseFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositsSpinner = null;
    target.swipeLayout = null;
    target.list = null;
    target.sourceAccountsLayout = null;
    target.btnAddCard = null;
    target.validCards = null;

    // Removing the listener drops the reference to the fragment that the constructor's anonymous
    // listener captured.
    addCardView.setOnClickListener(null);
    addCardView = null;
  }
}

/*
 * Binds the card-deposits screen on top of the base activity binding by finding the list, empty
 * message, refresh layout and add button, and routing add-button clicks to onAddDepositClick
 * through ThrottledClickListener. unbind clears these fields and the click listener before
 * delegating to the base unbind, and throws if called again.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CardDepositsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardDepositsActivity target;

  private View addDepositButtonView;

  public CardDepositsActivity_ViewBinding(CardDepositsActivity target, View source) {
    // The base binding runs first, so the views shared with BaseActivity are bound before this
    // screen's own views.
    super(target, source);

    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.noDataMessage, "field 'noDataMessage'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addDepositButton, "field 'addDepositButton' and method 'onAddDepositClick'");
    target.addDepositButton = Utils.castView(view, R.id.addDepositButton, "field 'addDepositButton'", FloatingActionButton.class);
    // The button view is kept separately so unbind can detach its listener after the activity
    // field has been cleared.
    addDepositButtonView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onAddDepositClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardDepositsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
;

    target.list = null;
    target.noDataMessage = null;
    target.swipeToRefresh = null;
    target.addDepositButton = null;

    addDepositButtonView.setOnClickListener(null);
    addDepositButtonView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}

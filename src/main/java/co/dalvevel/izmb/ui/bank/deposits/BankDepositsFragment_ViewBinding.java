/*
 * Binds the deposits fragment's views to its fields and sends clicks on the add button to the
 * fragment's onAddCardClick. unbind later clears those fields and the listener. unbind can run
 * only once: a second call finds target null and throws.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BankDepositsFragment_ViewBinding implements Unbinder {
  private BankDepositsFragment target;

  private View addCardButtonView;

  public BankDepositsFragment_ViewBinding(final BankDepositsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view or the view has
    // another type, so the layout must contain all five views.
    target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discreteSlider, "field 'discreteSlider'", CustomSlider.class);
    target.lastUpdateDateText = Utils.findRequiredViewAsType(source, R.id.last_update_date, "field 'lastUpdateDateText'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_button, "field 'addCardButton' and method 'onAddCardClick'");
    target.addCardButton = Utils.castView(view, R.id.add_button, "field 'addCardButton'", FloatingActionButton.class);
    // Kept so unbind can detach the click listener after the fragment's own field has been nulled.
    addCardButtonView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAddCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    BankDepositsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.discreteSlider = null;
    target.lastUpdateDateText = null;
    target.swipeLayout = null;
    target.list = null;
    target.addCardButton = null;

    addCardButtonView.setOnClickListener(null);
    addCardButtonView = null;
  }
}

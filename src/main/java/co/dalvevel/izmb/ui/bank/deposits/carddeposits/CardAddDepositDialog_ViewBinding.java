/*
 * Binds the add-deposit dialog's views by looking up the spinner and both buttons in the source
 * view, assigning them to the dialog's fields, and routing button clicks to onAccept and onReject
 * through ThrottledClickListener. unbind reverses this by clearing the fields and detaching the
 * click listeners.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class CardAddDepositDialog_ViewBinding implements Unbinder {
  private CardAddDepositDialog target;

  private View btnAcceptView;

  private View btnRejectView;

  public CardAddDepositDialog_ViewBinding(CardAddDepositDialog target, View source) {
    this.target = target;

    target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.accountsSpinner, "field 'accountsSpinner'", Spinner.class);
    View view;
    // findRequiredView fails at once if the layout lacks the id. The found view is kept in
    // btnAcceptView so unbind can detach its listener after the dialog field is cleared.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
    btnAcceptView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onAccept(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onReject'");
    target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", TextView.class);
    btnRejectView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onReject(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardAddDepositDialog target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
;

    target.accountsSpinner = null;
    target.btnAccept = null;
    target.btnReject = null;

    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
  }
}

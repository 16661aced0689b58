/*
 * ButterKnife view binding for BankLoginTicketActivity. The constructor finds the ticket field and
 * the request button and stores them on the activity, then attaches click listeners that call
 * requestTicket and onAccept. unbind clears the fields and removes both listeners.
 */
package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BankLoginTicketActivity_ViewBinding implements Unbinder {
  private BankLoginTicketActivity target;

  private View requestTicketView;

  private View acceptView;

  public BankLoginTicketActivity_ViewBinding(final BankLoginTicketActivity target,
      View source) {
    this.target = target;

    View view;
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.et_ticket, "field 'etTicket'", EditText.class);
    // The request view is looked up once and serves both as the tvRequest field and as the click
    // target for requestTicket.
    view = Utils.findRequiredView(source, R.id.tv_request, "field 'tvRequest' and method 'requestTicket'");
    target.tvRequest = Utils.castView(view, R.id.tv_request, "field 'tvRequest'", TextView.class);
    this.requestTicketView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.requestTicket();
      }
    });
    // The accept button, id add_contact_done, is only bound for its click; no field is set from
    // it.
    view = Utils.findRequiredView(source, R.id.add_contact_done, "method 'onAccept'");
    this.acceptView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAccept();
      }
    });
  }

  @Override
  public void unbind() {
    BankLoginTicketActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTicket = null;
    target.tvRequest = null;

    // The listeners are removed so the views no longer hold the activity.
    this.requestTicketView.setOnClickListener(null);
    this.requestTicketView = null;
    this.acceptView.setOnClickListener(null);
    this.acceptView = null;
  }
}

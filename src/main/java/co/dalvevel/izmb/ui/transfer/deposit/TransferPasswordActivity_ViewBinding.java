/*
 * Binds TransferPasswordActivity's views from its layout and connects three clickable views: the
 * accept button to onAcceptClick, the ticket button to requestTicket and the limits text to
 * showTransferLimitsDialog. Each lookup fails when the id is missing or the view has another type.
 * The three clickable views are kept in fields so that unbind can remove their listeners after
 * nulling the activity's fields. unbind then releases the base binding and throws if it is called
 * twice.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TransferPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which uses that to detect a repeat call.
   */
  private TransferPasswordActivity target;

  /**
   * acceptView, ticketView and limitsView are kept only so that unbind can detach the listeners
   * set in the constructor.
   */
  private View acceptView;

  private View ticketView;

  private View limitsView;

  public TransferPasswordActivity_ViewBinding(final TransferPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.accountText = Utils.findRequiredViewAsType(source, R.id.textAccount, "field 'accountText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'titleText'", TextView.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.textBalance, "field 'balanceText'", TextView.class);
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.etTicket, "field 'etTicket'", TextInputEditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.textPassword, "field 'passwordText'", TextInputEditText.class);
    // For a view that is both a field and a click target, a single lookup is cast for the field
    // and also given the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.buttonAccept, "field 'acceptButton' and method 'onAcceptClick'");
    target.acceptButton = Utils.castView(view, R.id.buttonAccept, "field 'acceptButton'", Button.class);
    acceptView = view;
    // Clicks pass through ThrottledClickListener, and onAcceptClick applies its own one-second
    // check on top.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTicket, "field 'btnTicket' and method 'requestTicket'");
    target.btnTicket = Utils.castView(view, R.id.btnTicket, "field 'btnTicket'", Button.class);
    ticketView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        // The clicked view is passed on as requestTicket's parameter.
        target.requestTicket(v);
      }
    });
    target.tvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tvPasswordTitle, "field 'tvPasswordTitle'", TextView.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tvTicketTitle, "field 'tvTicketTitle'", TextView.class);
    // The limits text is shown or hidden by the activity and also opens the limits dialog when
    // tapped.
    view = Utils.findRequiredView(source, R.id.tvSecurityTicketLimit, "field 'tvSecurityTicketLimit' and method 'showTransferLimitsDialog'");
    target.tvSecurityTicketLimit = Utils.castView(view, R.id.tvSecurityTicketLimit, "field 'tvSecurityTicketLimit'", TextView.class);
    limitsView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.showTransferLimitsDialog();
      }
    });
    target.layoutTicket = Utils.findRequiredViewAsType(source, R.id.layoutTicket, "field 'layoutTicket'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TransferPasswordActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountText = null;
    target.titleText = null;
    target.balanceText = null;
    target.etTicket = null;
    target.passwordText = null;
    target.acceptButton = null;
    target.btnTicket = null;
    target.tvPasswordTitle = null;
    target.tilPassword = null;
    target.tvTicketTitle = null;
    target.tvSecurityTicketLimit = null;
    target.layoutTicket = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    acceptView.setOnClickListener(null);
    acceptView = null;

    ticketView.setOnClickListener(null);
    ticketView = null;

    limitsView.setOnClickListener(null);
    limitsView = null;

    // The base binding is released last, the reverse of the constructor, which sets it up first.
    super.unbind();
  }
}

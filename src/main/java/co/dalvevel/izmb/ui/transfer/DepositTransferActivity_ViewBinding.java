/*
 * Connects DepositTransferActivity to its layout: the constructor looks up fourteen views by id,
 * stores them in the activity's fields, and attaches click handlers to three buttons that forward
 * to onRecipientsClick, onContinueClick and getTransferStatus. unbind reverses this, nulling the
 * fields and detaching the listeners, and may run only once per binding. Every lookup uses
 * ButterKnife's required variants, so a missing id or a view of the wrong type stops construction
 * with an exception naming the field or method in its message.
 */
package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class DepositTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it both to reach the fields and as
   * its already-cleared guard.
   */
  private DepositTransferActivity target;

  /**
   * The three button views are kept so unbind can remove the listeners set on them.
   */
  private View continueView;

  private View recipientsView;

  private View statusView;

  public DepositTransferActivity_ViewBinding(final DepositTransferActivity target, View source) {
    // The base binding runs first and its unbind runs last, so the base class's views are bound
    // before and released after this class's own.
    super(target, source);

    this.target = target;

    target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerAccounts, "field 'accountsSpinner'", Spinner.class);
    target.transferTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_transfer_type, "field 'transferTypeLayout'", ViewGroup.class);
    target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discreteSlider, "field 'discreteSlider'", CustomSlider.class);
    target.tomanText = Utils.findRequiredViewAsType(source, R.id.tvToman, "field 'tomanText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'amountText'", MyFormattedEditText.class);
    target.recipientLayout = Utils.findRequiredViewAsType(source, R.id.layoutRecipient, "field 'recipientLayout'", ViewGroup.class);
    target.recipientText = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'recipientText'", MyRecipientWidget.class);
    target.ibanTerms = Utils.findRequiredViewAsType(source, R.id.layoutIbanTerms, "field 'ibanTerms'", ViewGroup.class);
    target.cbIbanTerms = Utils.findRequiredViewAsType(source, R.id.cbIbanTerms, "field 'cbIbanTerms'", AppCompatCheckBox.class);
    target.reasonSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerReason, "field 'reasonSpinner'", Spinner.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.layoutReason, "field 'reasonLayout'", ViewGroup.class);
    target.layoutPayId = Utils.findRequiredViewAsType(source, R.id.layout_pay_id, "field 'layoutPayId'", ViewGroup.class);
    target.etPayId = Utils.findRequiredViewAsType(source, R.id.et_pay_id, "field 'etPayId'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    recipientsView = Utils.findRequiredView(source, R.id.btnRecipients, "method 'onRecipientsClick'");
    // The listener captures the final constructor parameter, not this.target, so clearing
    // this.target in unbind does not cut its reference to the activity; only
    // setOnClickListener(null) does.
    recipientsView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onRecipientsClick();
      }
    });
    continueView = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueClick'");
    continueView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onContinueClick();
      }
    });
    statusView = Utils.findRequiredView(source, R.id.btnStatus, "method 'getTransferStatus'");
    statusView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        // Unlike the other two handlers, getTransferStatus receives the clicked view.
        target.getTransferStatus(v);
      }
    });
  }

  @Override
  public void unbind() {
    DepositTransferActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountsSpinner = null;
    target.transferTypeLayout = null;
    target.discreteSlider = null;
    target.tomanText = null;
    target.amountText = null;
    target.recipientLayout = null;
    target.recipientText = null;
    target.ibanTerms = null;
    target.cbIbanTerms = null;
    target.reasonSpinner = null;
    target.reasonLayout = null;
    target.layoutPayId = null;
    target.etPayId = null;
    target.etDescription = null;

    // Listener removal order differs from setup order; each button is handled on its own, so the
    // order has no effect.
    continueView.setOnClickListener(null);
    continueView = null;

    recipientsView.setOnClickListener(null);
    recipientsView = null;

    statusView.setOnClickListener(null);
    statusView = null;

    super.unbind();
  }
}

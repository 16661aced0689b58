/*
 * Wires BatchTransferDestinationDialog to its inflated layout: looks up the eight view fields by
 * id and attaches ThrottledClickListener instances to the accept and cancel buttons that forward
 * to onAcceptClick and onCancelClick. It keeps its own references to those two buttons so unbind
 * can detach their listeners after nulling the dialog's fields; unbind works once and throws on a
 * second call.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import butterknife.internal.Utils;
import app.binding.ThrottledClickListener;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class BatchTransferDestinationDialog_ViewBinding implements Unbinder {
  private BatchTransferDestinationDialog target;

  private View acceptButton;

  private View cancelButton;

  public BatchTransferDestinationDialog_ViewBinding(BatchTransferDestinationDialog target,
      View source) {
    this.target = target;

    target.etDestination = Utils.findRequiredViewAsType(source, R.id.et_destination, "field 'etDestination'", MyRecipientWidget.class);
    target.tvDestinationHolder = Utils.findRequiredViewAsType(source, R.id.tv_destination_holder, "field 'tvDestinationHolder'", TextView.class);
    // factor_number, the comment button and the recipient-list button are found as plain View with
    // no type check.
    target.factorNumber = Utils.findRequiredView(source, R.id.factor_number, "field 'factorNumber'");
    target.etFactorNumber = Utils.findRequiredViewAsType(source, R.id.et_factor_number, "field 'etFactorNumber'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", MyFormattedEditText.class);
    target.toman = Utils.findRequiredViewAsType(source, R.id.toman, "field 'toman'", TextView.class);
    target.btnAddComment = Utils.findRequiredView(source, R.id.btn_add_comment, "field 'btnAddComment'");
    target.btnRecipientList = Utils.findRequiredView(source, R.id.btn_recipient_list, "field 'btnRecipientList'");
    View view;
    // The accept button has no field in the dialog; this binding holds it in acceptButton so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAcceptClick'");
    acceptButton = view;
    view.setOnClickListener(new ThrottledClickListener() {@Override
    public void onThrottledClick(View p0) {
      target.onAcceptClick();
    }});
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new ThrottledClickListener() {@Override
    public void onThrottledClick(View p0) {
      target.onCancelClick();
    }});
  }

  @Override
  public void unbind() {
    BatchTransferDestinationDialog target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDestination = null;
    target.tvDestinationHolder = null;
    target.factorNumber = null;
    target.etFactorNumber = null;
    target.etAmount = null;
    target.toman = null;
    target.btnAddComment = null;
    target.btnRecipientList = null;

    // Listeners are removed so the buttons no longer hold the dialog through the anonymous
    // classes.
    acceptButton.setOnClickListener(null);
    acceptButton = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}

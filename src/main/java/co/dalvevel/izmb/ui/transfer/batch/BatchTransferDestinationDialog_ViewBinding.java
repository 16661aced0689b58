package co.dalvevel.izmb.ui.transfer.batch;

import app.binding.ViewFinder;
import app.binding.ThrottledClickListener;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

/**
 * Sets the dialog's bound view fields and wires the accept and cancel buttons through
 * ThrottledClickListener. The fields are unset until this constructor runs.
 */
public class BatchTransferDestinationDialog_ViewBinding implements Unbinder {
  private BatchTransferDestinationDialog target;

  private View acceptButton;

  private View cancelButton;

  public BatchTransferDestinationDialog_ViewBinding(BatchTransferDestinationDialog target,
      View source) {
    this.target = target;

    target.etDestination = ViewFinder.findViewAsType(source, R.id.et_destination, "field 'etDestination'", MyRecipientWidget.class);
    target.tvDestinationHolder = ViewFinder.findViewAsType(source, R.id.tv_destination_holder, "field 'tvDestinationHolder'", TextView.class);
    target.factorNumber = ViewFinder.findView(source, R.id.factor_number, "field 'factorNumber'");
    target.etFactorNumber = ViewFinder.findViewAsType(source, R.id.et_factor_number, "field 'etFactorNumber'", TextView.class);
    target.etAmount = ViewFinder.findViewAsType(source, R.id.et_amount, "field 'etAmount'", MyFormattedEditText.class);
    target.toman = ViewFinder.findViewAsType(source, R.id.toman, "field 'toman'", TextView.class);
    target.btnAddComment = ViewFinder.findView(source, R.id.btn_add_comment, "field 'btnAddComment'");
    target.btnRecipientList = ViewFinder.findView(source, R.id.btn_recipient_list, "field 'btnRecipientList'");
    View view;
    // The description string names the method this view is wired to.
    view = ViewFinder.findView(source, R.id.btn_accept, "method 'onAcceptClick'");
    acceptButton = view;
    view.setOnClickListener(new ThrottledClickListener() {@Override
    public void onThrottledClick(View p0) {
      target.onAcceptClick();
    }});
    view = ViewFinder.findView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new ThrottledClickListener() {@Override
    public void onThrottledClick(View p0) {
      target.onCancelClick();
    }});
  }
}

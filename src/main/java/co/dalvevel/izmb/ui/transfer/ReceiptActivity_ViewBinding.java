/*
 * Attaches ReceiptActivity's views to its fields: the constructor finds twenty-nine views in the
 * source view by id and assigns them, and unbind sets every one of those fields back to null.
 * ButterKnife.bind(this) in ReceiptActivity.onCreate creates it after setContentView, so all these
 * ids must exist in the activity's view hierarchy. A missing id, or a view that cannot be cast to
 * the field's type, makes construction throw with the quoted field name in the message.
 */
package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind, which uses it to reach the fields and to detect a second call.
   */
  private ReceiptActivity target;

  public ReceiptActivity_ViewBinding(ReceiptActivity target, View source) {
    // The base binding goes first, so its own views are set before these, and it is released last
    // in unbind.
    super(target, source);

    this.target = target;

    // background and tbRegisterDate are plain View fields, so they use findRequiredView with no
    // type check.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.sourceTitle = Utils.findRequiredViewAsType(source, R.id.sourceTitle, "field 'sourceTitle'", TextView.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.sourceText, "field 'sourceText'", TextView.class);
    // table has to be a TableLayout because ReceiptActivity removes destinationRow from it for a
    // destination starting with "09".
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TableLayout.class);
    target.destinationRow = Utils.findRequiredViewAsType(source, R.id.destinationRow, "field 'destinationRow'", TableRow.class);
    target.destinationTitle = Utils.findRequiredViewAsType(source, R.id.destinationTitle, "field 'destinationTitle'", TextView.class);
    target.destinationText = Utils.findRequiredViewAsType(source, R.id.destinationText, "field 'destinationText'", TextView.class);
    target.holderRow = Utils.findRequiredViewAsType(source, R.id.holderRow, "field 'holderRow'", TableRow.class);
    target.destinationHolderTitle = Utils.findRequiredViewAsType(source, R.id.destinationHolderTitle, "field 'destinationHolderTitle'", TextView.class);
    target.destinationHolderText = Utils.findRequiredViewAsType(source, R.id.destinationHolderText, "field 'destinationHolderText'", TextView.class);
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.dateTitle, "field 'dateTitle'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tvRegisterDate, "field 'tvRegisterDate'", TextView.class);
    target.tbRegisterDate = Utils.findRequiredView(source, R.id.tbRegisterDate, "field 'tbRegisterDate'");
    target.followupCodeTitle = Utils.findRequiredViewAsType(source, R.id.followupCodeTitle, "field 'followupCodeTitle'", TextView.class);
    target.followupCodeText = Utils.findRequiredViewAsType(source, R.id.followupCodeText, "field 'followupCodeText'", TextView.class);
    target.amountTitle = Utils.findRequiredViewAsType(source, R.id.amountTitle, "field 'amountTitle'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amountText, "field 'amountText'", TextView.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.noteText, "field 'noteText'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    target.trCustomField = Utils.findRequiredViewAsType(source, R.id.trCustomField, "field 'trCustomField'", TableRow.class);
    target.tvCustomFieldTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomFieldTitle, "field 'tvCustomFieldTitle'", TextView.class);
    target.tvCustomField = Utils.findRequiredViewAsType(source, R.id.tvCustomField, "field 'tvCustomField'", TextView.class);
    target.trDescription = Utils.findRequiredViewAsType(source, R.id.trDescription, "field 'trDescription'", TableRow.class);
    target.tvDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tvDescriptionTitle, "field 'tvDescriptionTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.trPayId = Utils.findRequiredViewAsType(source, R.id.trPayId, "field 'trPayId'", TableRow.class);
    target.tvPayId = Utils.findRequiredViewAsType(source, R.id.tvPayId, "field 'tvPayId'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so ReceiptActivity code that reads
    // them, such as the share methods, must not run after unbind.
    target.background = null;
    target.statusText = null;
    target.sourceTitle = null;
    target.sourceText = null;
    target.table = null;
    target.destinationRow = null;
    target.destinationTitle = null;
    target.destinationText = null;
    target.holderRow = null;
    target.destinationHolderTitle = null;
    target.destinationHolderText = null;
    target.dateTitle = null;
    target.dateText = null;
    target.tvRegisterDate = null;
    target.tbRegisterDate = null;
    target.followupCodeTitle = null;
    target.followupCodeText = null;
    target.amountTitle = null;
    target.amountText = null;
    target.noteText = null;
    target.tvWarning = null;
    target.trCustomField = null;
    target.tvCustomFieldTitle = null;
    target.tvCustomField = null;
    target.trDescription = null;
    target.tvDescriptionTitle = null;
    target.tvDescription = null;
    target.trPayId = null;
    target.tvPayId = null;

    // The base binding is released only after all of this class's fields are cleared.
    super.unbind();
  }
}

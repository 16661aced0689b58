package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.binding.ViewFinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiptActivity target;

  public ReceiptActivity_ViewBinding(ReceiptActivity target, View source) {
    super(target, source);

    this.target = target;

    // background and tbRegisterDate are bound as plain View, because only their colour and
    // visibility are used.
    target.background = ViewFinder.findRequiredView(source, R.id.background, "field 'background'");
    target.statusText = ViewFinder.findRequiredViewAs(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.sourceTitle = ViewFinder.findRequiredViewAs(source, R.id.sourceTitle, "field 'sourceTitle'", TextView.class);
    target.sourceText = ViewFinder.findRequiredViewAs(source, R.id.sourceText, "field 'sourceText'", TextView.class);
    // table is typed as TableLayout so that destinationRow can be removed from it.
    target.table = ViewFinder.findRequiredViewAs(source, R.id.table, "field 'table'", TableLayout.class);
    // The rows are TableRow so each label and value pair can be shown or hidden together.
    target.destinationRow = ViewFinder.findRequiredViewAs(source, R.id.destinationRow, "field 'destinationRow'", TableRow.class);
    target.destinationTitle = ViewFinder.findRequiredViewAs(source, R.id.destinationTitle, "field 'destinationTitle'", TextView.class);
    target.destinationText = ViewFinder.findRequiredViewAs(source, R.id.destinationText, "field 'destinationText'", TextView.class);
    target.holderRow = ViewFinder.findRequiredViewAs(source, R.id.holderRow, "field 'holderRow'", TableRow.class);
    target.destinationHolderTitle = ViewFinder.findRequiredViewAs(source, R.id.destinationHolderTitle, "field 'destinationHolderTitle'", TextView.class);
    target.destinationHolderText = ViewFinder.findRequiredViewAs(source, R.id.destinationHolderText, "field 'destinationHolderText'", TextView.class);
    target.dateTitle = ViewFinder.findRequiredViewAs(source, R.id.dateTitle, "field 'dateTitle'", TextView.class);
    target.dateText = ViewFinder.findRequiredViewAs(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.tvRegisterDate = ViewFinder.findRequiredViewAs(source, R.id.tvRegisterDate, "field 'tvRegisterDate'", TextView.class);
    target.tbRegisterDate = ViewFinder.findRequiredView(source, R.id.tbRegisterDate, "field 'tbRegisterDate'");
    target.followupCodeTitle = ViewFinder.findRequiredViewAs(source, R.id.followupCodeTitle, "field 'followupCodeTitle'", TextView.class);
    target.followupCodeText = ViewFinder.findRequiredViewAs(source, R.id.followupCodeText, "field 'followupCodeText'", TextView.class);
    target.amountTitle = ViewFinder.findRequiredViewAs(source, R.id.amountTitle, "field 'amountTitle'", TextView.class);
    target.amountText = ViewFinder.findRequiredViewAs(source, R.id.amountText, "field 'amountText'", TextView.class);
    target.noteText = ViewFinder.findRequiredViewAs(source, R.id.noteText, "field 'noteText'", TextView.class);
    target.tvWarning = ViewFinder.findRequiredViewAs(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    target.trCustomField = ViewFinder.findRequiredViewAs(source, R.id.trCustomField, "field 'trCustomField'", TableRow.class);
    target.tvCustomFieldTitle = ViewFinder.findRequiredViewAs(source, R.id.tvCustomFieldTitle, "field 'tvCustomFieldTitle'", TextView.class);
    target.tvCustomField = ViewFinder.findRequiredViewAs(source, R.id.tvCustomField, "field 'tvCustomField'", TextView.class);
    target.trDescription = ViewFinder.findRequiredViewAs(source, R.id.trDescription, "field 'trDescription'", TableRow.class);
    target.tvDescriptionTitle = ViewFinder.findRequiredViewAs(source, R.id.tvDescriptionTitle, "field 'tvDescriptionTitle'", TextView.class);
    target.tvDescription = ViewFinder.findRequiredViewAs(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.trPayId = ViewFinder.findRequiredViewAs(source, R.id.trPayId, "field 'trPayId'", TableRow.class);
    target.tvPayId = ViewFinder.findRequiredViewAs(source, R.id.tvPayId, "field 'tvPayId'", TextView.class);
  }
}

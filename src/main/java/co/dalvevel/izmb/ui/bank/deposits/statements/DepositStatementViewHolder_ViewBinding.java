/*
 * Finds each view of the deposit row by id in the inflated item and assigns it to the holder's
 * matching package-visible field, then clears them on unbind. findRequiredViewAsType fails and
 * names the quoted field when a view is missing or has the wrong type. The layout ids and these
 * fields must therefore stay in step.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DepositStatementViewHolder_ViewBinding implements Unbinder {
  private DepositStatementViewHolder target;

  public DepositStatementViewHolder_ViewBinding(DepositStatementViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.statement_date, "field 'tvDate'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.statement_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvTransferAmount = Utils.findRequiredViewAsType(source, R.id.statement_transfer_amount, "field 'tvTransferAmount'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.statement_description, "field 'tvDescription'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.statement_balance, "field 'tvBalance'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DepositStatementViewHolder target = this.target;
    // Only one unbind is allowed; target is nulled right after this check, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvSerialNumber = null;
    target.tvTransferAmount = null;
    target.tvDescription = null;
    target.tvBalance = null;
    target.btnShare = null;
  }
}

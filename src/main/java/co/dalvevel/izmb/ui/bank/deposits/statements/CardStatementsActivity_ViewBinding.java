/*
 * Binds the activity's list and no-data views by id after the base binding has bound its own
 * fields. On unbind it clears these two fields first, then hands off to the base class. A second
 * unbind throws because target is nulled on the first.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class CardStatementsActivity_ViewBinding extends BaseActivity_ViewBinding {

  private CardStatementsActivity target;

  public CardStatementsActivity_ViewBinding(CardStatementsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.no_data_message, "field 'noDataMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CardStatementsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.noDataMessage = null;

    super.unbind();
  }
}

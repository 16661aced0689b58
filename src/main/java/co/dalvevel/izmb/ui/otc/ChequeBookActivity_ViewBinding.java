/*
 * Fills ChequeBookActivity's add, list, swipeRefresh and empty fields from the given root view,
 * and sets them back to null on unbind.
 */
package co.dalvevel.izmb.ui.otc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import butterknife.internal.Utils;

public class ChequeBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChequeBookActivity target;

  public ChequeBookActivity_ViewBinding(ChequeBookActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is of another type, so a
    // mismatched layout fails at bind time.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  public void unbind() {
    ChequeBookActivity target = this.target;
    // target is nulled first, so a second unbind throws. The base bindings are released last by
    // super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.list = null;
    target.swipeRefresh = null;
    target.empty = null;

    super.unbind();
  }
}

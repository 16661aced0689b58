/*
 * ButterKnife binding that looks up the search and list views by id and stores them in the
 * activity, after the base class binds its own views. unbind clears both fields and then lets the
 * base class clear its part. Calling unbind a second time throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import butterknife.internal.Utils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class SelectAirportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectAirportActivity target;

  public SelectAirportActivity_ViewBinding(SelectAirportActivity target, View source) {
    // The base binding runs first, so the base class's views are set before this class's own
    // views.
    super(target, source);

    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectAirportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.list = null;

    super.unbind();
  }
}

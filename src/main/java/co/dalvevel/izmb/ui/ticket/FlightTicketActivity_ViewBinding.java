/*
 * Looks up FlightTicketActivity's tab layout and pager by ID after the base binding and assigns
 * them to its fields. unbind nulls both before the base unbind, and a second call throws because
 * target has already been cleared.
 */
package co.dalvevel.izmb.ui.ticket;

import butterknife.internal.Utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class FlightTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FlightTicketActivity target;

  public FlightTicketActivity_ViewBinding(FlightTicketActivity target, View source) {
    super(target, source);
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FlightTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;

    super.unbind();
  }
}

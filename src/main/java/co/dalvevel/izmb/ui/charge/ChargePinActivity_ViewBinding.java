/*
 * Binds ChargePinActivity's tabs and pager by id, after BaseActivity_ViewBinding has bound the
 * base class's views, and clears them on unbind.
 */
package co.dalvevel.izmb.ui.charge;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class ChargePinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargePinActivity target;

  public ChargePinActivity_ViewBinding(ChargePinActivity target, View source) {
    // super runs first, so base-class fields are bound before this class's lookups.
    super(target, source);
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChargePinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;

    // This class's fields are cleared first and the base binding is released last, the reverse of
    // construction order.
    super.unbind();
  }
}

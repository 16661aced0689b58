/*
 * Binds MainActivity's pager and bottom navigation to their views inside a given root view and
 * clears them again. The constructor fills both fields, and unbind nulls them and may run only
 * once.
 */
package co.dalvevel.izmb;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import co.dalvevel.izmb.widget.NonSwipeableViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // requested type; the quoted field name is used in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NonSwipeableViewPager.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.bottomNavigation = null;
  }
}

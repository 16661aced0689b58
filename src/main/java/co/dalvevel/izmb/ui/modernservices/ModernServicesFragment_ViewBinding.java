/*
 * Looks up ModernServicesFragment's nine views by ID in a given root, assigning each to its bound
 * field, and clears them in unbind. Every lookup requires the view to exist with the stated type;
 * the quoted field name labels the error when it is missing or of another type. The list field
 * comes from the platform's android.R.id.list rather than the app's own IDs.
 */
package co.dalvevel.izmb.ui.modernservices;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.WidgetSlider;

public class ModernServicesFragment_ViewBinding implements Unbinder {
  private ModernServicesFragment target;

  /**
   * The fragment's fields are written directly, so they must be accessible from this package.
   */
  public ModernServicesFragment_ViewBinding(ModernServicesFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.btnAboutUs = Utils.findRequiredViewAsType(source, R.id.ib_about_us, "field 'btnAboutUs'", ImageView.class);
    target.dwList = Utils.findRequiredViewAsType(source, R.id.list2, "field 'dwList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", WidgetSlider.class);
  }

  @Override
  public void unbind() {
    ModernServicesFragment target = this.target;
    // A second unbind throws since the first set target to null; the local copy keeps the fragment
    // reachable while its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.loginButton = null;
    target.list = null;
    target.btnAboutUs = null;
    target.dwList = null;
    target.swipeRefresh = null;
    target.errorLayout = null;
    target.banner = null;
  }
}

/*
 * Connects BankFragment's six view fields to an inflated layout and disconnects them. The
 * constructor looks up each id with findRequiredViewAsType, which fails if the view is missing or
 * of another type. unbind sets every field back to null.
 */
package co.dalvevel.izmb.ui.bank;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import com.google.android.material.tabs.TabLayout;

public class BankFragment_ViewBinding implements Unbinder {
  private BankFragment target;

  @UiThread
  public BankFragment_ViewBinding(BankFragment target, View source) {
    this.target = target;

    // Each lookup uses the field's own id; the string only names the field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'loginButton'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.btnAboutUs = Utils.findRequiredViewAsType(source, R.id.btn_aboutUs, "field 'btnAboutUs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.loginButton = null;
    target.tabs = null;
    target.pager = null;
    target.btnAboutUs = null;
  }
}

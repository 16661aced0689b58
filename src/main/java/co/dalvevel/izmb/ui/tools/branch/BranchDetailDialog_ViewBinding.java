/*
 * Connects a BranchDetailDialog to its inflated views: it fills the four text fields and routes
 * the cancel, route and call buttons through ThrottledClickListener to the dialog's methods. The
 * button views are kept so unbind can detach their listeners; unbind clears everything and may run
 * only once.
 */
package co.dalvevel.izmb.ui.tools.branch;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BranchDetailDialog_ViewBinding implements Unbinder {
  private BranchDetailDialog target;

  private View cancelView;

  private View routeView;

  private View callView;

  public BranchDetailDialog_ViewBinding(final BranchDetailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has another type.
    target.tvBranchAddress = Utils.findRequiredViewAsType(source, R.id.txt_brch_address, "field 'tvBranchAddress'", TextView.class);
    target.tvBranchNumber = Utils.findRequiredViewAsType(source, R.id.txt_brch_number, "field 'tvBranchNumber'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.txt_brch_name, "field 'tvBranchName'", TextView.class);
    target.tvBranchCode = Utils.findRequiredViewAsType(source, R.id.txt_brch_code, "field 'tvBranchCode'", TextView.class);
    // One local view variable is reused for each button, and each button is also saved in its own
    // field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route, "method 'route'");
    routeView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.route();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'call'");
    callView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.call();
      }
    });
  }

  @Override
  public void unbind() {
    BranchDetailDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBranchAddress = null;
    target.tvBranchNumber = null;
    target.tvBranchName = null;
    target.tvBranchCode = null;

    // Removing the listeners drops the inner classes' references to the dialog, captured through
    // the final target parameter.
    cancelView.setOnClickListener(null);
    cancelView = null;
    routeView.setOnClickListener(null);
    routeView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}

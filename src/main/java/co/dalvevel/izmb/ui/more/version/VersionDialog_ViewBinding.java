/*
 * Binds the dialog's three text views and sends clicks on the accept and reject views to onAccept
 * and onReject through ThrottledClickListener subclasses, which call onThrottledClick. unbind
 * nulls the fields, removes both listeners and drops the dialog reference; a second call throws.
 */
package co.dalvevel.izmb.ui.more.version;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class VersionDialog_ViewBinding implements Unbinder {
  private VersionDialog target;

  private View acceptView;

  private View rejectView;

  public VersionDialog_ViewBinding(final VersionDialog target, View source) {
    this.target = target;

    target.latestVersionMessage = Utils.findRequiredViewAsType(source, R.id.info_textView, "field \'latestVersionMessage\'", TextView.class);

    View var;
    // One lookup serves as both the btnAccept field and the click source, which is why the error
    // description names both the field and the method.
    var = Utils.findRequiredView(source, R.id.accept_textView, "field \'btnAccept\' and method \'onAccept\'");

    target.btnAccept = Utils.castView(var, R.id.accept_textView, "field \'btnAccept\'", TextView.class);

    // Kept so that unbind can remove the listener from exactly this view.
    acceptView = var;
    var.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onAccept(p0);
      }
    });

    // The reject view is bound in the same way as accept: one lookup gives both the btnReject
    // field and the view that gets the click listener.
    var = Utils.findRequiredView(source, R.id.reject_textView, "field \'btnReject\' and method \'onReject\'");

    target.btnReject = Utils.castView(var, R.id.reject_textView, "field \'btnReject\'", TextView.class);

    rejectView = var;
    var.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onReject(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.latestVersionMessage = null;
      target.btnAccept = null;
      target.btnReject = null;

      // The listeners capture the dialog, so removing them stops the views from keeping it
      // reachable after unbind.
      acceptView.setOnClickListener(null);
      acceptView = null;

      rejectView.setOnClickListener(null);
      rejectView = null;
  }
}

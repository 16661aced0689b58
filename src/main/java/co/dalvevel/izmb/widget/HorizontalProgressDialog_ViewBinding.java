/*
 * Binder for HorizontalProgressDialog that requires a TextView with id tv_message in the source
 * view and keeps no reference to it; unbind() has nothing to release.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class HorizontalProgressDialog_ViewBinding implements Unbinder {

  @UiThread
  public HorizontalProgressDialog_ViewBinding(HorizontalProgressDialog target, View source) {
    TextView tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

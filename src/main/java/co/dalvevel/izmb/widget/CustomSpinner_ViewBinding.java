/*
 * Binds CustomSpinner's Spinner and icon ImageView from the source view, each a required lookup
 * that throws when the id is absent or of another type. unbind() clears only the target reference.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CustomSpinner_ViewBinding implements Unbinder {
  private CustomSpinner target;

  @UiThread
  public CustomSpinner_ViewBinding(CustomSpinner target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    target = null;
  }
}

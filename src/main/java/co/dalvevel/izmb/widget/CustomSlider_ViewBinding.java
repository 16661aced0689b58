/*
 * Binds CustomSlider's label row and inner DiscreteSlider from the given source view; both lookups
 * are required and throw if an id is missing. unbind() only drops the target reference and leaves
 * the bound fields set.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

public class CustomSlider_ViewBinding implements Unbinder {
  private CustomSlider target;

  @UiThread
  public CustomSlider_ViewBinding(CustomSlider target, View source) {
    this.target = target;

    target.labelsLayout = Utils.findRequiredViewAsType(source, R.id.labels_layout, "field 'labelsLayout'", RelativeLayout.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", DiscreteSlider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    target = null;
  }
}

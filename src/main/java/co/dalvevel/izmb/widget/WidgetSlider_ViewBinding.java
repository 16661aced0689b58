/*
 * Butter Knife binding for WidgetSlider. The constructor assigns the required progress bar and
 * no-data message views, and unbind() nulls them. The lookups fail at bind time if an id is
 * missing or has the wrong type.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class WidgetSlider_ViewBinding implements Unbinder {
  private WidgetSlider target;

  public WidgetSlider_ViewBinding(WidgetSlider target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.no_data_message, "field 'noDataMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    WidgetSlider target = this.target;
    // Nulling target on the first call makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.noDataMessage = null;
  }
}

/*
 * Butter Knife binding for WidgetView. The constructor assigns the required card, icon and text
 * views from the source, and unbind() nulls them. The lookups fail at bind time if an id is
 * missing or the view type differs.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class WidgetView_ViewBinding implements Unbinder {
  private WidgetView target;

  public WidgetView_ViewBinding(WidgetView target, View source) {
    this.target = target;

    target.widget = Utils.findRequiredViewAsType(source, R.id.widget, "field 'widget'", CardView.class);
    target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    WidgetView target = this.target;
    // The first unbind nulls target, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widget = null;
    target.icon = null;
    target.text = null;
  }
}

package co.dalvevel.izmb.ui.modernservices.dynamicwidget;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * Binds a DynamicWidgetViewHolder as WidgetViewHolder is bound: the card (widget), icon and text1.
 */
public class DynamicWidgetViewHolder_ViewBinding implements Unbinder {
    private DynamicWidgetViewHolder target;

    public DynamicWidgetViewHolder_ViewBinding(DynamicWidgetViewHolder target, View source) {
        this.target = target;

        target.widget = Utils.findRequiredViewAsType(source, R.id.widget, "field 'widget'", CardView.class);
        target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        DynamicWidgetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.widget = null;
        target.icon = null;
        target.text = null;
    }
}

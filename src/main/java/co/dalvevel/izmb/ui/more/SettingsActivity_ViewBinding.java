/*
 * Links SettingsActivity's list field to the RecyclerView with id android.R.id.list inside the
 * given root view, and unlinks it again. This is layered on top of BaseActivity's bindings.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or if that view is
        // not a RecyclerView.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // Binding is one-shot: a second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;

        // The subclass field is cleared first, and only then are the base bindings released.
        super.unbind();
    }
}

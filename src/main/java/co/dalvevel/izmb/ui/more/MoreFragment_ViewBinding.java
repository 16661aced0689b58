/*
 * Keeps the fragment whose list field it filled so that unbind can null that field again.
 * Construction fails if the layout lacks the id or the view there is not a RecyclerView.
 */
package co.dalvevel.izmb.ui.more;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

/**
 * Binds list by android.R.id.list. unbind clears it and throws if called twice.
 */
public class MoreFragment_ViewBinding implements Unbinder {
    private MoreFragment target;

    public MoreFragment_ViewBinding(MoreFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first is what sends a second call to the throw above.
        this.target = null;
        target.list = null;
    }
}

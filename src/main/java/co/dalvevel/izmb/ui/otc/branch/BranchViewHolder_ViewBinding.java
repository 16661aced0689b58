/*
 * Binds BranchViewHolder's single name field to the row's tvName view, and clears it on unbind,
 * which may run only once per binding instance.
 */
package co.dalvevel.izmb.ui.otc.branch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BranchViewHolder_ViewBinding implements Unbinder {
    private BranchViewHolder target;

    public BranchViewHolder_ViewBinding(BranchViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
    }
}

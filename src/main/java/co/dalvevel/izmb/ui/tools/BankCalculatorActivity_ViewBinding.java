/*
 * Links the activity's list field to the view with id android.R.id.list, in addition to the base
 * activity bindings, and releases it on unbind.
 */
package co.dalvevel.izmb.ui.tools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import butterknife.internal.Utils;

public class BankCalculatorActivity_ViewBinding extends BaseActivity_ViewBinding {

    private BankCalculatorActivity target;

    public BankCalculatorActivity_ViewBinding(BankCalculatorActivity target, View source) {
        super(target, source);
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Clears its own target first, so a second unbind throws. It then lets the base binding
        // release its fields.
        BankCalculatorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;

        super.unbind();
    }
}

/*
 * Fills the activity's pager and tabs fields from the source view after the base binding has run;
 * unbind nulls both fields and then lets the base class clear its own bindings.
 */
package co.dalvevel.izmb.ui.cheque;

import butterknife.internal.Utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class ChequeServicesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChequeServicesActivity target;

    public ChequeServicesActivity_ViewBinding(ChequeServicesActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change shows up at bind time.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ChequeServicesActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of silently
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabs = null;

        super.unbind();
    }
}

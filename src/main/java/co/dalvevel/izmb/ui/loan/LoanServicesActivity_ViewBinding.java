/*
 * Assigns LoanServicesActivity's pager and tabs fields from the views with those ids in the source
 * view, after the base binding has run. unbind nulls the fields and then hands over to the base
 * class. A missing id or a view of the wrong type makes the constructor lookups fail.
 */
package co.dalvevel.izmb.ui.loan;

import butterknife.internal.Utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class LoanServicesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoanServicesActivity target;

    public LoanServicesActivity_ViewBinding(LoanServicesActivity target, View source) {
        super(target, source);

        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        LoanServicesActivity target = this.target;
        // Clearing target on the first call makes any second unbind throw, so each binding is
        // released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabs = null;

        super.unbind();
    }
}

/*
 * Assigns LoanDetailActivity's pager and tabs fields from the views with those ids, after the base
 * binding has run. unbind nulls them and then hands over to the base class.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class LoanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoanDetailActivity target;

    public LoanDetailActivity_ViewBinding(LoanDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        LoanDetailActivity target = this.target;
        // Clearing target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabs = null;

        super.unbind();
    }
}

/*
 * Binds KYCActivity's navHost on construction through ButterKnife's required-view lookup, which
 * fails when the view is missing. On unbind it clears that field and then the base class bindings.
 */
package co.dalvevel.izmb.ui.kyc;

import butterknife.internal.Utils;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class KYCActivity_ViewBinding extends BaseActivity_ViewBinding {
    private KYCActivity target;

    public KYCActivity_ViewBinding(KYCActivity target, View source) {
        super(target, source);
        this.target = target;
        target.navHost = Utils.findRequiredViewAsType(source, 2131362457, "field 'navHost'", FragmentContainerView.class);
    }

    @Override
    public void unbind() {
        KYCActivity target = this.target;
        // The target is nulled after the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navHost = null;

        super.unbind();
    }
}

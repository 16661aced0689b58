/*
 * Binds the help activity's button on top of the base activity binding and clears it again on
 * unbind.
 */
package co.dalvevel.izmb.ui.kyc;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import co.dalvevel.faraznative.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class KYCHelpActivity_ViewBinding extends BaseActivity_ViewBinding {
    private KYCHelpActivity target;

    public KYCHelpActivity_ViewBinding(KYCHelpActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if no view with that id exists or if it is not an AppCompatButton.
        target.button = Utils.findRequiredViewAsType(source, R.id.btn, "field 'button'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        KYCHelpActivity target = this.target;
        // Clearing target marks the binding as used, so a second unbind throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;

        super.unbind();
    }
}

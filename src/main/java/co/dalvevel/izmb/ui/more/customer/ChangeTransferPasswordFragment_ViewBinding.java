/*
 * Binds ChangeTransferPasswordFragment's three password inputs and its security-conditions list,
 * and sends btnAccept clicks to onAcceptClick. unbind nulls the fields, removes the accept
 * listener and throws on a repeat call.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class ChangeTransferPasswordFragment_ViewBinding implements Unbinder {
    private ChangeTransferPasswordFragment target;

    private View acceptView;

    public ChangeTransferPasswordFragment_ViewBinding(final ChangeTransferPasswordFragment target, View source) {
        this.target = target;

        View view;
        // These three inputs are looked up by literal numeric ids rather than R.id constants, and
        // each must exist in the fragment's layout or the required lookup throws.
        target.passwordText = Utils.findRequiredViewAsType(source, 2131362257, "field 'passwordText'", TextInputEditText.class);
        target.newPasswordText = Utils.findRequiredViewAsType(source, 2131362221, "field 'newPasswordText'", TextInputEditText.class);
        target.repeatNewPasswordText = Utils.findRequiredViewAsType(source, 2131362241, "field 'repeatNewPasswordText'", TextInputEditText.class);
        target.listSecurityConditions = Utils.findRequiredViewAsType(source, R.id.listSecurityConditions, "field 'listSecurityConditions'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClick'");
        // The accept view is held only so unbind can detach its listener.
        acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeTransferPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordText = null;
        target.newPasswordText = null;
        target.repeatNewPasswordText = null;
        target.listSecurityConditions = null;

        // Removing the listener stops clicks from reaching the fragment after its fields are
        // nulled.
        acceptView.setOnClickListener(null);
        acceptView = null;
    }
}

/*
 * Binds ChangePasswordFragment's current, new and repeated password inputs and its
 * security-conditions list, and routes clicks on btnAccept to onAcceptClick. The fragment has no
 * field for the accept button, so its view is kept here only so unbind can remove the listener.
 * unbind nulls the four fields, detaches the click listener and throws if called a second time.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    private ChangePasswordFragment target;

    private View acceptView;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.passwordText, "field 'passwordText'", TextInputEditText.class);
        target.newPasswordText = Utils.findRequiredViewAsType(source, R.id.newPasswordText, "field 'newPasswordText'", TextInputEditText.class);
        target.repeatNewPasswordText = Utils.findRequiredViewAsType(source, R.id.repeatNewPasswordText, "field 'repeatNewPasswordText'", TextInputEditText.class);
        target.listSecurityConditions = Utils.findRequiredViewAsType(source, R.id.listSecurityConditions, "field 'listSecurityConditions'", RecyclerView.class);
        // The click handler passes the clicked view on to onAcceptClick.
        view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClick'");
        // Stored here because the fragment keeps no reference to the accept button.
        acceptView = view;
        // ButterKnife's debouncing listener ignores further clicks that arrive before the current
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordText = null;
        target.newPasswordText = null;
        target.repeatNewPasswordText = null;
        target.listSecurityConditions = null;

        // Detaching the listener keeps a late click from reaching a fragment whose fields are
        // already null.
        acceptView.setOnClickListener(null);
        acceptView = null;
    }
}

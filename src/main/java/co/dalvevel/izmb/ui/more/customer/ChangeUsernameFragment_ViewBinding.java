/*
 * Binds ChangeUsernameFragment's username and password inputs and its security-conditions list,
 * and forwards debounced clicks on btnAccept to onAcceptClick. unbind runs once after the
 * constructor: it nulls the three fields, removes the accept listener and throws on a repeat call.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ChangeUsernameFragment_ViewBinding implements Unbinder {
    private ChangeUsernameFragment target;
    private View acceptView;

    public ChangeUsernameFragment_ViewBinding(final ChangeUsernameFragment target, View source) {
        this.target = target;

        View view;
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.usernameText, "field 'usernameText'", EditText.class);
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.passwordText, "field 'passwordText'", EditText.class);
        target.listSecurityConditions = Utils.findRequiredViewAsType(source, R.id.listSecurityConditions, "field 'listSecurityConditions'", RecyclerView.class);
        // The accept button only gets a click listener; the fragment has no field for it, so the
        // view is tracked here for unbind.
        view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClick'");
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
        ChangeUsernameFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usernameText = null;
        target.passwordText = null;
        target.listSecurityConditions = null;

        acceptView.setOnClickListener(null);
        acceptView = null;
    }
}

/*
 * Binds ManageMobileBankAccountFragment's customer name, cif and user name text views, and
 * connects three buttons to the fragment's change-password, change-username and
 * change-transfer-password handlers. The fragment receives only the three text fields. The button
 * views stay private to this binding so unbind can strip their listeners. After unbind the text
 * fields are null and a further unbind throws.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ManageMobileBankAccountFragment_ViewBinding implements Unbinder {
    private ManageMobileBankAccountFragment target;

    /**
     * One field per wired button, each set in the constructor and cleared in unbind.
     */
    private View changePasswordView;
    private View changeUserNameView;
    private View changeTransferPasswordView;

    public ManageMobileBankAccountFragment_ViewBinding(final ManageMobileBankAccountFragment target, View source) {
        this.target = target;

        View view;
        target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", TextView.class);
        target.cif = Utils.findRequiredViewAsType(source, R.id.cif, "field 'cif'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        // Each button is a required lookup, so if an id is missing from the layout, construction
        // throws at that lookup.
        view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onChangePasswordClick'");
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePasswordClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChangeUserName, "method 'onChangeUserNameClick'");
        changeUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeUserNameClick(p0);
            }
        });
        // The binding is what ties btnChangeTransactionPassword to onChangeTransferPasswordClick;
        // the id and the handler name are worded differently.
        view = Utils.findRequiredView(source, R.id.btnChangeTransactionPassword, "method 'onChangeTransferPasswordClick'");
        changeTransferPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeTransferPasswordClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManageMobileBankAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerName = null;
        target.cif = null;
        target.userName = null;

        // Listeners are removed so the buttons no longer call into the fragment once its fields
        // are cleared.
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;

        changeUserNameView.setOnClickListener(null);
        changeUserNameView = null;

        changeTransferPasswordView.setOnClickListener(null);
        changeTransferPasswordView = null;
    }
}

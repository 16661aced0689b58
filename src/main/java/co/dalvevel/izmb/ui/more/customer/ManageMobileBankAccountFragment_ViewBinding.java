package co.dalvevel.izmb.ui.more.customer;

import android.view.View;
import android.widget.TextView;

import binding.ViewClickListener;
import binding.ViewUtils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * This class binds three text fields and three buttons, and each button goes to its own handler
 * with the clicked view passed through.
 */
public class ManageMobileBankAccountFragment_ViewBinding implements Unbinder {
    private ManageMobileBankAccountFragment target;

    private View changePasswordView;
    private View changeUserNameView;
    private View changeTransferPasswordView;

    public ManageMobileBankAccountFragment_ViewBinding(final ManageMobileBankAccountFragment target, View source) {
        this.target = target;

        View view;
        target.customerName = ViewUtils.findViewAsType(source, R.id.customerName, "field 'customerName'", TextView.class);
        target.cif = ViewUtils.findViewAsType(source, R.id.cif, "field 'cif'", TextView.class);
        target.userName = ViewUtils.findViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        view = ViewUtils.findView(source, R.id.btnChangePassword, "method 'onChangePasswordClick'");
        changePasswordView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePasswordClick(p0);
            }
        });
        view = ViewUtils.findView(source, R.id.btnChangeUserName, "method 'onChangeUserNameClick'");
        changeUserNameView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeUserNameClick(p0);
            }
        });
        // The id btnChangeTransactionPassword maps to onChangeTransferPasswordClick, so renaming
        // either one means updating this line.
        view = ViewUtils.findView(source, R.id.btnChangeTransactionPassword, "method 'onChangeTransferPasswordClick'");
        changeTransferPasswordView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeTransferPasswordClick(p0);
            }
        });
    }
}

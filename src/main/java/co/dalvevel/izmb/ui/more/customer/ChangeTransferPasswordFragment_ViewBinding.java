package co.dalvevel.izmb.ui.more.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewClickListener;
import binding.ViewUtils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * This class has the same shape as the change-password binding, but the three text fields are
 * found by numeric ids that must match the layout.
 */
public class ChangeTransferPasswordFragment_ViewBinding implements Unbinder {
    private ChangeTransferPasswordFragment target;

    private View acceptView;

    public ChangeTransferPasswordFragment_ViewBinding(final ChangeTransferPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.passwordText = ViewUtils.findViewAsType(source, 2131362257, "field 'passwordText'", TextInputEditText.class);
        target.newPasswordText = ViewUtils.findViewAsType(source, 2131362221, "field 'newPasswordText'", TextInputEditText.class);
        target.repeatNewPasswordText = ViewUtils.findViewAsType(source, 2131362241, "field 'repeatNewPasswordText'", TextInputEditText.class);
        // The conditions list and the accept button use the same R.id names as the change-password
        // screen.
        target.listSecurityConditions = ViewUtils.findViewAsType(source, R.id.listSecurityConditions, "field 'listSecurityConditions'", RecyclerView.class);
        view = ViewUtils.findView(source, R.id.btnAccept, "method 'onAcceptClick'");
        acceptView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClick();
            }
        });
    }
}

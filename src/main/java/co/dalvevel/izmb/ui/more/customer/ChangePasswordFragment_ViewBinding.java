package co.dalvevel.izmb.ui.more.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewClickListener;
import binding.ViewUtils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * This class binds the three password fields and the conditions list; the accept button is not
 * stored on the fragment, only wired to onAcceptClick.
 */
public class ChangePasswordFragment_ViewBinding implements Unbinder {
    private ChangePasswordFragment target;

    private View acceptView;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        target.passwordText = ViewUtils.findViewAsType(source, R.id.passwordText, "field 'passwordText'", TextInputEditText.class);
        target.newPasswordText = ViewUtils.findViewAsType(source, R.id.newPasswordText, "field 'newPasswordText'", TextInputEditText.class);
        target.repeatNewPasswordText = ViewUtils.findViewAsType(source, R.id.repeatNewPasswordText, "field 'repeatNewPasswordText'", TextInputEditText.class);
        target.listSecurityConditions = ViewUtils.findViewAsType(source, R.id.listSecurityConditions, "field 'listSecurityConditions'", RecyclerView.class);
        // The click handler takes no view argument, so onAcceptClick cannot tell which view fired
        // it.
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

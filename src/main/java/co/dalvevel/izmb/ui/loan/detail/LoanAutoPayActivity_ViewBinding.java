/*
 * Assigns LoanAutoPayActivity's five view fields from the source layout. It routes the enable and
 * disable buttons to onApplyAutoPayClick and onDisableAutoPayClick through ThrottledClickListener.
 * unbind reverses this: it nulls the fields, removes both click listeners and then lets the base
 * binding release its own part. The button views are kept in their own fields so their listeners
 * can still be removed after the activity's fields are cleared.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSpinner;

public class LoanAutoPayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoanAutoPayActivity target;

    private View target_enableView;

    private View target_disableView;

    public LoanAutoPayActivity_ViewBinding(LoanAutoPayActivity target, View source) {
        super( target, source);

        this.target = target;

        target.loanNumber = Utils.findRequiredViewAsType(source, R.id.loan_number, "field 'loanNumber'", EditText.class);
        target.currentAutoAccount = Utils.findRequiredViewAsType(source, R.id.current_auto_account, "field 'currentAutoAccount'", EditText.class);
        target.spinnerAccount = Utils.findRequiredViewAsType(source, R.id.spinner_account, "field 'spinnerAccount'", CustomSpinner.class);

        View view;
        // The view is first found untyped, so a failure message names both the field and the click
        // method, and is then cast to TextView.
        view = Utils.findRequiredView(source, R.id.btn_enable_autopayment, "field 'btnEnableAutoPayment' and method 'onApplyAutoPayClick'");
        target.btnEnableAutoPayment = Utils.castView(view, R.id.btn_enable_autopayment, "field 'btnEnableAutoPayment'", TextView.class);
        target_enableView = view;
        // Clicks reach the activity only through onThrottledClick. Any limiting
        // ThrottledClickListener applies therefore sits between the button and submitAutoPayment.
        target_enableView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onApplyAutoPayClick(v);
            }
        });

        // The same local view is reused for the second button, with the same find, cast and
        // listener steps as the first.
        view = Utils.findRequiredView(source, R.id.btn_disable_autopayment, "field 'btnDisableAutoPayment' and method 'onDisableAutoPayClick'");
        target.btnDisableAutoPayment = Utils.castView(view, R.id.btn_disable_autopayment, "field 'btnDisableAutoPayment'", TextView.class);
        target_disableView = view;
        target_disableView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onDisableAutoPayClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoanAutoPayActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than touch the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loanNumber = null;
        target.currentAutoAccount = null;
        target.spinnerAccount = null;
        target.btnEnableAutoPayment = null;
        target.btnDisableAutoPayment = null;

        // Removing the listeners drops the anonymous classes, which hold the activity through the
        // captured constructor parameter.
        target_enableView.setOnClickListener(null);
        target_enableView = null;

        target_disableView.setOnClickListener(null);
        target_disableView = null;

        super.unbind();
    }
}

/*
 * Connects BalanceDialogFragment's annotated fields to views in the inflated dialog layout and
 * routes the OK button to onAcceptClick, then undoes all of it in unbind. The constructor runs
 * when ButterKnife.bind is called, and unbind may succeed only once.
 */
package co.dalvevel.izmb.ui.bank.deposits.balance;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BalanceDialogFragment_ViewBinding implements Unbinder {
    private BalanceDialogFragment target;

    private View btnOkView;

    public BalanceDialogFragment_ViewBinding(BalanceDialogFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing or the view has the wrong type, naming
        // the field in the message.
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onAcceptClick'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", TextView.class);
        btnOkView = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // onAcceptClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClick();
            }
        });
    }

    @Override
    public void unbind() {
        BalanceDialogFragment target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeader = null;
        target.tvMessage = null;
        target.btnOk = null;

        // Removing the listener stops the button from holding a reference to the fragment after
        // unbinding.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}

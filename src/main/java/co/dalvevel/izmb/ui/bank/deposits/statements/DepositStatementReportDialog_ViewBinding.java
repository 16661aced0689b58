/*
 * Binds DepositStatementReportDialog's annotated fields to views found under a root view and wires
 * four click listeners. Both date fields call onDateSelectClick, and the accept and reject buttons
 * call onAccept and onReject. The views that carry listeners are kept in fields so unbind can
 * detach them. The constructor does all the binding in one step; unbind may run once, after which
 * the dialog's view fields are null.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;

public class DepositStatementReportDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so a second unbind finds null and throws.
     */
    private DepositStatementReportDialog target;

    private View fromDateView;
    private View toDateView;
    private View btnAcceptView;
    private View btnRejectView;

    public DepositStatementReportDialog_ViewBinding(DepositStatementReportDialog target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is missing from the layout or the view has the
        // wrong type, so the layout must contain every id bound below.
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", ViewGroup.class);
        target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fromDate, "field 'fromDate' and method 'onDateSelectClick'");
        target.fromDate = Utils.castView(view, R.id.fromDate, "field 'fromDate'", TextView.class);
        // Kept so unbind can clear this view's listener without looking it up again.
        fromDateView = view;
        // The clicked view is passed on, and onDateSelectClick relies on its id to tell the from
        // and to fields apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateSelectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toDate, "field 'toDate' and method 'onDateSelectClick'");
        target.toDate = Utils.castView(view, R.id.toDate, "field 'toDate'", TextView.class);
        toDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateSelectClick(p0);
            }
        });
        target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
        btnAcceptView = view;
        // A click here leads to onAccept, which validates the input and may dismiss the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccept(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", TextView.class);
        btnRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReject(p0);
            }
        });
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", CustomSlider.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local lets this.target be cleared first while the fields are still
        // reset through the local.
        DepositStatementReportDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailLayout = null;
        target.source = null;
        target.email = null;
        target.fromDate = null;
        target.toDate = null;
        target.length = null;
        target.btnAccept = null;
        target.btnReject = null;
        target.slider = null;

        // Removing the listeners stops later clicks from reaching a dialog whose view fields are
        // now null.
        fromDateView.setOnClickListener(null);
        fromDateView = null;

        toDateView.setOnClickListener(null);
        toDateView = null;

        btnAcceptView.setOnClickListener(null);
        btnAcceptView = null;

        btnRejectView.setOnClickListener(null);
        btnRejectView = null;
    }
}

/*
 * Connects a ChequeSheetBlockDialog to its inflated layout. The constructor finds the message view
 * and the two buttons by id, assigns them to the dialog's fields, and routes button clicks through
 * ThrottledClickListener to onAccept and onReject. unbind reverses this by nulling those fields
 * and removing the listeners, and it can succeed only once per instance.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ChequeSheetBlockDialog_ViewBinding implements Unbinder {
    private ChequeSheetBlockDialog target;

    private View acceptView;

    private View rejectView;

    public ChequeSheetBlockDialog_ViewBinding(final ChequeSheetBlockDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
        // The button view is kept here so unbind can remove its listener after the dialog's fields
        // have been nulled.
        acceptView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onAccept(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", TextView.class);
        rejectView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onReject(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChequeSheetBlockDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.btnAccept = null;
        target.btnReject = null;

        // Removing the listeners drops the anonymous classes that hold the dialog.
        acceptView.setOnClickListener(null);
        acceptView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;
    }
}

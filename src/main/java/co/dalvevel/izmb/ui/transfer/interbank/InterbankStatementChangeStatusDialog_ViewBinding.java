/*
 * Wires the change-status dialog to its layout: it finds the message text and the two buttons by
 * id, stores them in the dialog's fields, and routes button clicks to onAccept and onReject.
 * unbind undoes all of this and can run only once per binding.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class InterbankStatementChangeStatusDialog_ViewBinding implements Unbinder {
    private InterbankStatementChangeStatusDialog target;

    /**
     * The button views are kept here as well as in the dialog fields, so unbind can still remove
     * their click listeners after it has cleared the fields.
     */
    private View acceptView;

    private View rejectView;

    @UiThread
    public InterbankStatementChangeStatusDialog_ViewBinding(InterbankStatementChangeStatusDialog target, View source) {
        this.target = target;

        View view;
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
        acceptView = view;
        // The debouncing listener drops a second click that comes before the first click's frame
        // has finished, so one fast double tap cannot report accept twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAccept(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", TextView.class);
        rejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReject(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InterbankStatementChangeStatusDialog target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.btnAccept = null;
        target.btnReject = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which refer
        // to the dialog.
        acceptView.setOnClickListener(null);
        acceptView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;
    }
}

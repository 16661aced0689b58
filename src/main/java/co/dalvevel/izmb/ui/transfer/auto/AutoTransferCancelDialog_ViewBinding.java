/*
 * Connects tvMessage and the two buttons of AutoTransferCancelDialog to the views found in source.
 * Accept clicks go to onAccept and reject clicks go to onReject, through ThrottledClickListener.
 * unbind clears the fields and the listeners, and works only once.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AutoTransferCancelDialog_ViewBinding implements Unbinder {
    private AutoTransferCancelDialog target;

    private View view2;
    private View view3;

    public AutoTransferCancelDialog_ViewBinding(final AutoTransferCancelDialog target, View source) {
        this.target = target;

        View view;
        // Only looked up; the dialog sets its text in onCreateDialog.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        // Fails if btn_accept is absent from source, and the description names the field and
        // method in the error.
        view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
        view2 = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onAccept(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", TextView.class);
        view3 = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onReject(v);
            }
        });
    }

    public void unbind() {
        AutoTransferCancelDialog target = this.target;
        // A second call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.btnAccept = null;
        target.btnReject = null;

        // Detaching the listeners drops their captured reference to the dialog.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}

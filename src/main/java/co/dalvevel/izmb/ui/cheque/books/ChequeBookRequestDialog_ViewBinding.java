/*
 * Binds the dialog's message text, sheet spinner and accept and reject buttons from the source
 * view. Each button gets a ThrottledClickListener whose onThrottledClick forwards to onAccept or
 * onReject. The button views are also kept in this object, so unbind can detach their listeners
 * after clearing the dialog's fields.
 */
package co.dalvevel.izmb.ui.cheque.books;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSpinner;

public class ChequeBookRequestDialog_ViewBinding implements Unbinder {
    private ChequeBookRequestDialog target;

    /**
     * Kept apart from target.btnAccept and target.btnReject because unbind nulls the target fields
     * before it removes the listeners.
     */
    private View acceptView;
    private View rejectView;

    public ChequeBookRequestDialog_ViewBinding(ChequeBookRequestDialog target, View source) {
        this.target = target;

        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.availableSheets = Utils.findRequiredViewAsType(source, R.id.availableSheets, "field 'availableSheets'", CustomSpinner.class);

        View view;
        // The button is found as a plain View first, so the same reference can carry the click
        // listener and, after the cast, fill the typed field.
        view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
        acceptView = view;
        // Clicks reach onAccept only through onThrottledClick in this ThrottledClickListener
        // subclass.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onAccept(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", TextView.class);
        rejectView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onReject(view);
            }
        });
    }

    @Override
    public void unbind() {
        ChequeBookRequestDialog target = this.target;
        // A second unbind throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.availableSheets = null;
        target.btnAccept = null;
        target.btnReject = null;

        // Removing the listeners drops their references to the dialog, and nulling the saved views
        // ends this object's hold on the layout.
        acceptView.setOnClickListener(null);
        acceptView = null;

        rejectView.setOnClickListener(null);
        rejectView = null;
    }
}

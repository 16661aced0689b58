/*
 * Connects the views found in source to the fields of AutoTransferCalculateDialog and routes its
 * clicks. Both date fields go to onDateSelectClick, accept goes to onAccept and reject goes to
 * onReject, each through a ThrottledClickListener. The four clickable views are kept so that
 * unbind can remove their listeners. unbind also nulls every bound field of the dialog and works
 * only once.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;

public class AutoTransferCalculateDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are cleared.
     */
    private AutoTransferCalculateDialog target;

    /**
     * The views that carry listeners, in order: fromDate, toDate, accept button, reject button.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    public AutoTransferCalculateDialog_ViewBinding(final AutoTransferCalculateDialog target, View source) {
        this.target = target;

        View view;
        // Fails if the id is absent from source. The description string names the field and method
        // in the error.
        view = Utils.findRequiredView(source, R.id.fromDate, "field 'fromDate' and method 'onDateSelectClick'");
        target.fromDate = Utils.castView(view, R.id.fromDate, "field 'fromDate'", TextView.class);
        view2 = view;
        // Clicks reach the dialog only through onThrottledClick, which passes the clicked view on.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onDateSelectClick(v);
            }
        });
        // The slider and the text inputs are only looked up; no listeners are attached to them
        // here.
        target.frequencyTypeSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'frequencyTypeSlider'", CustomSlider.class);
        target.frequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequency'", EditText.class);
        target.frequencyLabel = Utils.findRequiredViewAsType(source, R.id.frequencylable, "field 'frequencyLabel'", TextView.class);
        target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", EditText.class);
        // toDate uses the same handler as fromDate, and onDateSelectClick tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.toDate, "field 'toDate' and method 'onDateSelectClick'");
        target.toDate = Utils.castView(view, R.id.toDate, "field 'toDate'", TextView.class);
        view3 = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onDateSelectClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
        view4 = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onAccept(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", TextView.class);
        view5 = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onReject(v);
            }
        });
    }

    public void unbind() {
        AutoTransferCalculateDialog target = this.target;
        // A second call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fromDate = null;
        target.frequencyTypeSlider = null;
        target.frequency = null;
        target.frequencyLabel = null;
        target.times = null;
        target.toDate = null;
        target.btnAccept = null;
        target.btnReject = null;

        // Removing the listeners leaves the views without the anonymous listeners, and so without
        // their captured reference to the dialog.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}

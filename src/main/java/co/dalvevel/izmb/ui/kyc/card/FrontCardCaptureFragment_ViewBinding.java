/*
 * Binds FrontCardCaptureFragment's tvMessage, tvHint and btnAccept to their views and routes
 * button clicks to onAcceptClicked.
 */
package co.dalvevel.izmb.ui.kyc.card;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.faraznative.R;

public class FrontCardCaptureFragment_ViewBinding implements Unbinder {
    public FrontCardCaptureFragment_ViewBinding(FrontCardCaptureFragment target, View source) {
        // Throws an exception naming the field if the view is missing from the layout or is of
        // another type.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClicked'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
        // The debouncing listener drops repeat clicks that arrive before the earlier click has
        // been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAcceptClicked();
            }
        });
    }
    @Override
    public void unbind() {
    }
};

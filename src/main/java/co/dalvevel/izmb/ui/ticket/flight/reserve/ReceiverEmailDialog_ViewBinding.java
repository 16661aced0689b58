/*
 * Finds the two text fields and the done and cancel buttons in the bottom sheet layout. It stores
 * the fields on the dialog and routes button taps through ThrottledClickListener to onSubmitClick
 * and onCancelClick. unbind reverses this: it clears the dialog's fields, detaches both listeners
 * and drops the button references.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.view.View;
import android.widget.EditText;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;
import co.dalvevel.izmb.R;

public class ReceiverEmailDialog_ViewBinding implements Unbinder {
    private ReceiverEmailDialog target;
    private View submitButton;
    private View cancelButton;

    public ReceiverEmailDialog_ViewBinding(ReceiverEmailDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or holds a view of another type, so a layout
        // without etMobile, etEmail, done or cancel fails when the sheet is set up.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        // The submit handler is bound to the done id, not to a view named submit.
        submitButton = Utils.findRequiredView(source, R.id.done, "method 'onSubmitClick'");
        submitButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onSubmitClick(view);
            }
        });
        cancelButton = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
        cancelButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onCancelClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiverEmailDialog target = this.target;
        // The first unbind nulls target before anything else, so a repeated call throws here
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.etEmail = null;

        submitButton.setOnClickListener(null);
        submitButton = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}

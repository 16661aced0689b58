/*
 * Connects InquiryWithReferenceFragment's layout to its fields and submit handler: the constructor
 * looks up the four inputs and wires the submit button, and unbind releases the button.
 */
package co.dalvevel.izmb.ui.kyc.step.inquiry;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class InquiryWithReferenceFragment_ViewBinding implements Unbinder {

    private InquiryWithReferenceFragment target;

    private View submitButton;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, naming the field in
     * the message.
     */
    public InquiryWithReferenceFragment_ViewBinding(InquiryWithReferenceFragment target, View source) {
        this.target = target;

        target.etNationalCode = Utils.findRequiredViewAsType(
                source,
                R.id.etNationalCode,
                "field 'etNationalCode'",
                EditText.class
        );
        target.etBirthDate = Utils.findRequiredViewAsType(
                source,
                R.id.etBirthDate,
                "field 'etBirthDate'",
                EditText.class
        );
        target.etSerial = Utils.findRequiredViewAsType(
                source,
                R.id.etSerial,
                "field 'etSerial'",
                EditText.class
        );
        target.etSeries = Utils.findRequiredViewAsType(
                source,
                R.id.etSeries,
                "field 'etSeries'",
                EditText.class
        );

        // Submit clicks go to onSubmitClicked through a throttled listener.
        submitButton = Utils.findRequiredView(source, R.id.bSubmit, "method 'onSubmitClicked'");
        // Clicks reach onSubmitClicked only through onThrottledClick, not through a plain onClick.
        submitButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onSubmitClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call throws, because target is cleared first. The EditText fields on the
        // fragment stay assigned; only the button listener and the references held here are
        // dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}

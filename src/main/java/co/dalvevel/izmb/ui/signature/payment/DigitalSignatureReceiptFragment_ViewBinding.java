/*
 * Finds the receipt fragment's accept button, which must exist in the layout, and routes its
 * clicks to onAccept without assigning any field. unbind removes that listener, which releases the
 * fragment it captured, and a second unbind throws.
 */
package co.dalvevel.izmb.ui.signature.payment;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class DigitalSignatureReceiptFragment_ViewBinding implements Unbinder {
    private DigitalSignatureReceiptFragment target;

    private View acceptView;

    public DigitalSignatureReceiptFragment_ViewBinding(DigitalSignatureReceiptFragment target,
                                                       View source) {
        this.target = target;

        View view;
        // The error text names only the method because no field is bound to this button.
        view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAccept'");
        acceptView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onAccept();
            }
        });
    }

    @Override
    public void unbind() {
        DigitalSignatureReceiptFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        acceptView.setOnClickListener(null);
        acceptView = null;
    }
}

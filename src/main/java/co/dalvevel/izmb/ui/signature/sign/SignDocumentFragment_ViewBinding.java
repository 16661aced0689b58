/*
 * Connects SignDocumentFragment to its inflated layout: the constructor stores layout_error in the
 * fragment and routes throttled clicks on btn_accept to onAcceptClicked, and unbind undoes both.
 */
package co.dalvevel.izmb.ui.signature.sign;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class SignDocumentFragment_ViewBinding implements Unbinder {
    private SignDocumentFragment target;

    private View viewAccept;

    public SignDocumentFragment_ViewBinding(final SignDocumentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the quoted text names the member in
        // that error.
        target.layoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
        view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAcceptClicked'");
        viewAccept = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onAcceptClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SignDocumentFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutError = null;

        // Removing the listener stops the button from calling back into the fragment after unbind.
        viewAccept.setOnClickListener(null);
        viewAccept = null;
    }
}

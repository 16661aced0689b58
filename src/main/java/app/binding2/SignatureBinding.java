/*
 * Binds a ConstraintLayout-rooted layout holding two buttons and a SignatureInputView. inflate
 * builds the tree from a layout resource and passes the root to bind. bind finds the three
 * children in order and builds the binding, or throws a NullPointerException naming the first ID
 * it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dalvevel.sdk.shenas.widget.SignatureInputView;

import androidx.viewbinding.ViewBindings;

public final class SignatureBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final SignatureInputView signatureInput;

    private SignatureBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button cancelButton,
        @NonNull Button confirmButton,
        @NonNull SignatureInputView signatureInput
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.signatureInput = signatureInput;
    }

    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull SignatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each search so that a break leaves it naming the view that was not
            // found; the cancel button is checked first.
            id = 2131361957;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131361976;
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131362490;
            // The lookup result is cast to SignatureInputView, so a view with this ID of any other
            // class throws ClassCastException instead of reaching the null check.
            SignatureInputView signatureInput = (SignatureInputView) ViewBindings.findChildViewById(rootView, id);
            if (signatureInput == null) {
                break missingId;
            }

            // The root is cast, not searched for, so it must be a ConstraintLayout; this is tested
            // only after all three children were found.
            return new SignatureBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
                    signatureInput);
        }
        // Only the first missing ID is reported; with both buttons absent, the message names the
        // cancel button's ID.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    public static @NonNull SignatureBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the returned view so bind can cast it; with
        // attachToParent true, addView is called on parent, so it must be non-null.
        View root = inflater.inflate(2131558624, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

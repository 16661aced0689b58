/*
 * Wraps a layout whose root is a LinearLayout holding a button, two EditTexts and a RecyclerView,
 * exposing each as a final field. inflate creates the tree from a layout resource and passes its
 * root to bind. bind requires all four children, searching in a fixed order, and throws a
 * NullPointerException with the resource name of the first one not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class EditListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final RecyclerView list;

    private EditListBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button submitButton,
        @NonNull EditText firstInput,
        @NonNull EditText secondInput,
        @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.list = list;
    }

    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each child is cast to its declared type, so a view with the right ID but an unrelated class
     * throws ClassCastException rather than the missing-view error.
     */
    public static @NonNull EditListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls to the throw, with id still
        // holding the ID that was last searched for.
        missingId: {
            id = 2131361957;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131362225;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131362263;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131362408;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root itself is never searched for; it is cast, so it must be a LinearLayout or
            // this line throws.
            return new EditListBinding((LinearLayout) rootView, submitButton, firstInput,
                    secondInput, list);
        }
        // getResourceName expects an ID known to the resources; the name it returns replaces the
        // raw number in the message.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    public static @NonNull EditListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than parent, which bind then casts;
        // the manual addView attaches it only on request.
        View root = inflater.inflate(2131558603, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

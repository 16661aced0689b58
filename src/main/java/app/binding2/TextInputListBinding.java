/*
 * Binds a LinearLayout-rooted layout of a button, three TextInputEditTexts and a RecyclerView.
 * inflate builds the tree from a layout resource and calls bind on its root. bind finds the five
 * children in ascending ID order, stops at the first null with a NullPointerException naming that
 * ID, and otherwise casts the root and calls the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class TextInputListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final RecyclerView list;

    /**
     * The three inputs share one type, so the argument order in bind is the only thing keeping
     * each input in its own field; a reordering would compile without error.
     */
    private TextInputListBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button submitButton,
        @NonNull TextInputEditText firstInput,
        @NonNull TextInputEditText secondInput,
        @NonNull TextInputEditText thirdInput,
        @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.list = list;
    }

    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull TextInputListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before the search lets the shared error path know which lookup broke out
            // of the block.
            id = 2131361957;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast needs a TextInputEditText or a subclass; a plain EditText with this ID
            // would throw ClassCastException, not the missing-view error.
            id = 2131362191;
            TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131362221;
            TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131362244;
            TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = 2131362408;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root is cast after all five lookups succeed, so a root that is not a
            // LinearLayout fails only at this point.
            return new TextInputListBinding((LinearLayout) rootView, submitButton, firstInput,
                    secondInput, thirdInput, list);
        }
        // id names the first absent view; when an input and the list are both missing, the input's
        // ID is reported because it is searched first.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    public static @NonNull TextInputListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value for bind; addView is called on parent
        // only when attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(2131558601, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

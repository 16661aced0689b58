/*
 * Binds a LinearLayout root holding a button, three TextInputEditTexts and a RecyclerView. inflate
 * builds the tree from a layout resource, optionally attaches it to parent and calls bind. bind
 * requires the five children, searching in ascending ID order, and either constructs the binding
 * or throws a NullPointerException that names the first ID it did not find.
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

public final class TextInputRecyclerBinding {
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
     * Parameter order matches the argument order in bind; because the three inputs have the same
     * type, only that match keeps each view in its own field.
     */
    private TextInputRecyclerBinding(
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

    public static @NonNull TextInputRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The button is searched first, so its ID is the one reported whenever it is missing,
            // whatever else is missing too.
            id = 2131361957;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Each input is cast to TextInputEditText; a view of another class with this ID throws
            // ClassCastException before the null check runs.
            id = 2131362224;
            TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131362245;
            TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131362261;
            TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = 2131362408;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException here, only
            // after every child was found.
            return new TextInputRecyclerBinding((LinearLayout) rootView, submitButton, firstInput,
                    secondInput, thirdInput, list);
        }
        // Reached only by a break, so id holds the failing ID, and its resource name replaces the
        // raw number in the message.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    public static @NonNull TextInputRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself rather than parent,
        // which is what bind needs to cast; attaching is done by hand only on request.
        View root = inflater.inflate(2131558602, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a LinearLayoutCompat-rooted form of one button, three EditTexts and three TextViews.
 * inflate builds the tree from a layout resource, attaches it to parent only when asked and calls
 * bind. bind searches for seven child IDs in ascending order and stops at the first null, throwing
 * a NullPointerException that names that ID. When all are found it casts the root and passes
 * everything to the private constructor, so every binding that exists has all seven fields set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

public final class FormBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    /**
     * The parameter order matches the argument order in bind exactly; because the three inputs and
     * the three labels share types, a reordering on one side only would compile and silently swap
     * fields.
     */
    private FormBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull Button submitButton,
        @NonNull EditText firstInput,
        @NonNull EditText secondInput,
        @NonNull EditText thirdInput,
        @NonNull TextView firstLabel,
        @NonNull TextView secondLabel,
        @NonNull TextView thirdLabel
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public @NonNull LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static @NonNull FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the layout root itself because attachToRoot is false; parent is still
        // used for layout parameters and may be null only if attachToParent is false, since
        // addView is called on it otherwise.
        View root = inflater.inflate(2131558625, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FormBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so when a break jumps out, id is the first ID
        // whose view was absent; all searches after it are skipped.
        missingId: {
            id = 2131361957;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131362178;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131362220;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131362250;
            EditText thirdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            // The labels are searched after all three inputs, so if an input and a label are both
            // missing, the input's ID is the one reported.
            id = 2131362689;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = 2131362812;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = 2131362897;
            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat fails here with ClassCastException, only
            // after all seven lookups have passed.
            return new FormBinding((LinearLayoutCompat) rootView, submitButton, firstInput,
                    secondInput, thirdInput, firstLabel, secondLabel, thirdLabel);
        }
        // The resource name is looked up only on the failure path, so a successful bind never
        // touches getResources.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}

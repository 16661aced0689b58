/*
 * Binds a ScrollView-rooted form of a button, four EditTexts, an ImageView, two CustomSliders and
 * a Spinner. inflate builds the tree from a layout resource and calls bind on its root. bind
 * searches for the nine children in ascending ID order and throws a NullPointerException naming
 * the first ID that returns null. When all are present it casts the root and calls the private
 * constructor, so every field of an instance is set exactly once.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import co.dalvevel.izmb.widget.CustomSlider;

import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CustomSlider slider;

    @NonNull
    public final CustomSlider secondSlider;

    /**
     * The parameter order differs from the field order: the button comes first and the spinner
     * last, matching the call in bind. The four EditTexts and the two sliders share types, so a
     * mismatch with that call would still compile but would silently swap fields.
     */
    private ScrollFormBinding(
        @NonNull ScrollView rootView,
        @NonNull Button submitButton,
        @NonNull EditText addressInput,
        @NonNull EditText emailInput,
        @NonNull EditText nameInput,
        @NonNull EditText phoneInput,
        @NonNull ImageView photo,
        @NonNull CustomSlider slider,
        @NonNull CustomSlider secondSlider,
        @NonNull Spinner spinner
    ) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.photo = photo;
        this.spinner = spinner;
        this.submitButton = submitButton;
        this.slider = slider;
        this.secondSlider = secondSlider;
    }

    public @NonNull ScrollView getRoot() {
        return rootView;
    }

    public static @NonNull ScrollFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The submit button is searched first, so its absence is reported even when later
            // views are missing as well.
            id = 2131361979;
            Button submit_button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submit_button == null) {
                break missingId;
            }

            id = 2131362207;
            EditText address_input = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (address_input == null) {
                break missingId;
            }

            id = 2131362234;
            EditText email_input = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (email_input == null) {
                break missingId;
            }

            id = 2131362248;
            EditText name_input = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (name_input == null) {
                break missingId;
            }

            id = 2131362259;
            EditText phone_input = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (phone_input == null) {
                break missingId;
            }

            id = 2131362377;
            ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            // slider and second_slider are both CustomSlider, so only their IDs tell them apart;
            // the cast succeeds for a view of that class or a subclass and fails with
            // ClassCastException for any other.
            id = 2131362560;
            CustomSlider slider = (CustomSlider) ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = 2131362563;
            CustomSlider second_slider = (CustomSlider) ViewBindings.findChildViewById(rootView, id);
            if (second_slider == null) {
                break missingId;
            }

            id = 2131362582;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after all nine lookups succeed, so a wrong root
            // type shows up as ClassCastException rather than the missing-view error.
            return new ScrollFormBinding((ScrollView) rootView, submit_button, address_input,
                    email_input, name_input, phone_input, photo, slider, second_slider, spinner);
        }
        // Reached only by a break, so id is the first of the nine IDs whose view was absent, and
        // its resource name goes into the message.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    public static @NonNull ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself, which bind needs; attaching
        // happens by hand afterwards and calls addView on parent only when requested.
        View root = inflater.inflate(2131558607, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

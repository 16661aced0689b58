/*
 * Binds a LinearLayout-rooted layout of two buttons, a CustomSlider, an EditText and two
 * TextViews. inflate builds the tree from a layout resource, optionally attaches it and calls
 * bind. bind checks the six child IDs in ascending order and stops at the first null with a
 * NullPointerException naming that ID. Otherwise it casts the root and hands all seven views to
 * the private constructor, in the order the constructor declares.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.dalvevel.izmb.widget.CustomSlider;

import androidx.viewbinding.ViewBindings;

public final class SliderFormBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final CustomSlider slider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The slider comes before amountInput here even though the fields list them the other way
     * round; bind follows this parameter order. The two TextViews share a type, so swapping them
     * in the call would compile unnoticed.
     */
    private SliderFormBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button cancelButton,
        @NonNull Button confirmButton,
        @NonNull CustomSlider slider,
        @NonNull EditText amountInput,
        @NonNull TextView subtitleText,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.amountInput = amountInput;
        this.slider = slider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull SliderFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id assignment precedes its lookup, so a break carries the failing ID to the
            // error path below.
            id = 2131361957;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131362022;
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The slider is required like every other child; a layout without a CustomSlider of
            // this ID makes bind throw rather than leave the field empty.
            id = 2131362153;
            CustomSlider slider = (CustomSlider) ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = 2131362211;
            EditText amountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = 2131362796;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362900;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all six lookups pass, so a root that is not a
            // LinearLayout throws ClassCastException here.
            return new SliderFormBinding((LinearLayout) rootView, cancelButton, confirmButton,
                    slider, amountInput, subtitleText, titleText);
        }
        // getResourceName produces the readable name of the first missing view; with both text
        // views absent, the subtitle's ID is reported.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static SliderFormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; the manual addView
        // below runs only when attachToParent is true.
        View root = inflater.inflate(2131558559, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a ScrollView-rooted layout with two buttons and an AppCompatTextView. inflate creates the
 * tree from a layout resource, optionally attaches it and calls bind. bind finds the three
 * children in order, stopping at the first missing one with a NullPointerException that names its
 * ID, and otherwise casts the root and builds the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

public final class ScrollButtonsBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final AppCompatTextView messageText;

    private ScrollButtonsBinding(
        @NonNull ScrollView rootView,
        @NonNull Button firstButton,
        @NonNull Button secondButton,
        @NonNull AppCompatTextView messageText
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.messageText = messageText;
    }

    public @NonNull ScrollView getRoot() {
        return rootView;
    }

    public static @NonNull ScrollButtonsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The two buttons are looked up first, so when a button and the text view are both
            // absent, the button's ID is reported.
            id = 2131362043;
            Button first_button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (first_button == null) {
                break missingId;
            }

            id = 2131362044;
            Button second_button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (second_button == null) {
                break missingId;
            }

            id = 2131362777;
            AppCompatTextView message_text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (message_text == null) {
                break missingId;
            }

            // The root must be a ScrollView for this cast to succeed; this is checked only after
            // all three children have been found.
            return new ScrollButtonsBinding((ScrollView) rootView, first_button, second_button,
                    message_text);
        }
        // id holds the ID of the lookup that broke out of the block, which getResourceName turns
        // into a readable name.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    public static @NonNull ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the returned view; parent must be non-null when
        // attachToParent is true because addView is called on it.
        View root = inflater.inflate(2131558621, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Gives typed access to the views of a layout whose root is a LinearLayoutCompat: an action
 * button, a FragmentContainerView, a CardView and two text views. inflate creates the tree from a
 * layout resource, optionally adds it to the parent and passes the root to bind. bind finds the
 * five children in a fixed order and builds the binding, or throws a NullPointerException naming
 * the first ID that was not found. Every field is final and set once, so a binding keeps pointing
 * at the views of the one tree it was bound to.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class CardFragmentBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final CardView card;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final MaterialTextView titleText;

    private CardFragmentBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull AppCompatButton actionButton,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull CardView card,
        @NonNull MaterialTextView titleText,
        @NonNull TextView detailText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.fragmentContainer = fragmentContainer;
        this.card = card;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent is dereferenced to add the view, so a null parent only
     * works with false.
     */
    @NonNull
    public static CardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558599, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id set to the ID
        // that failed; the searches run in ascending ID order, and that order decides which
        // missing view gets reported.
        missingId: {
            id = 2131361957;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362058;
            FragmentContainerView fragmentContainer =
                    (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = 2131362070;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = 2131362779;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362805;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // Only the root is cast, not searched for; a root of another type fails with
            // ClassCastException, and only after all five lookups have passed.
            return new CardFragmentBinding((LinearLayoutCompat) rootView, actionButton,
                    fragmentContainer, card, titleText, detailText);
        }
        // The String reuses the label's name, which Java allows because labels and variables live
        // in separate namespaces; the resource name makes the message readable instead of showing
        // a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

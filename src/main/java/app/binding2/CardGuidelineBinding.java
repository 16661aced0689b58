/*
 * Binds the views of a ConstraintLayout-rooted layout: an action button, a CardView, a Guideline,
 * two MaterialTextViews and a plain TextView. inflate creates the tree from a layout resource and
 * calls bind on its root. bind checks six child IDs one after another and stops at the first null,
 * reporting that ID's resource name in a NullPointerException. Otherwise it casts the root and
 * passes all seven views to the private constructor, which is the only way an instance is made.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class CardGuidelineBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final CardView card;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * subtitleText comes before titleText here, and bind passes them in that same order; both are
     * MaterialTextView, so swapping them on one side only would still compile but would put each
     * view in the other's field.
     */
    private CardGuidelineBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton actionButton,
        @NonNull CardView card,
        @NonNull Guideline guideline,
        @NonNull MaterialTextView subtitleText,
        @NonNull MaterialTextView titleText,
        @NonNull TextView detailText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.card = card;
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardGuidelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value, so bind receives the layout root and
        // not the parent; with attachToParent true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(2131558614, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardGuidelineBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each search means that after a break, id names the lookup that
        // failed, so the error path needs no per-view branches.
        missingId: {
            id = 2131361957;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362070;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // A Guideline is an ordinary View in the hierarchy, so it is found and required just
            // like the visible widgets; a layout without it makes bind throw.
            id = 2131362317;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = 2131362700;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362779;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362917;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, only after all
            // six children were found.
            return new CardGuidelineBinding((ConstraintLayout) rootView, actionButton, card,
                    guideline, subtitleText, titleText, detailText);
        }
        // Only the first missing view is named; with both subtitle and detail views absent, the
        // message shows the subtitle's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

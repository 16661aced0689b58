/*
 * Binds a FrameLayout root holding a RecyclerView, a SwipeRefreshLayout and a TextView. inflate
 * builds the tree from a layout resource and passes its root to bind. bind finds the three
 * children, the list first, and throws a NullPointerException naming the first ID that is absent;
 * otherwise it casts the root and builds the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The constructor takes the list, the refresh layout and the text view in the order bind finds
     * them, which differs from the field order; the three types differ, so a mix-up would not
     * compile.
     */
    private SwipeListBinding(
        @NonNull FrameLayout rootView,
        @NonNull RecyclerView list,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull TextView emptyText
    ) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    public static @NonNull SwipeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root itself, which bind needs; parent may be null only if
        // attachToParent is false, since addView is called on it otherwise.
        View root = inflater.inflate(2131558608, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull SwipeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The list uses the framework ID android.R.id.list, not an app resource, so the layout
            // has to declare it with that ID.
            id = android.R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131362606;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131362824;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root must be a FrameLayout; this cast is reached only after all three children
            // were found.
            return new SwipeListBinding((FrameLayout) rootView, list, refreshLayout, emptyText);
        }
        // Only the first missing ID is reported; with the refresh layout and the text both absent,
        // the refresh layout's ID is named.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}

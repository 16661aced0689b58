/*
 * Binds a LinearLayout root holding one RecyclerView; bind is the only way to build an instance,
 * since the constructor is private. The root object is stored as both rootView and container, and
 * container is the public handle to it. bind throws a NullPointerException naming the ID when the
 * RecyclerView is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerView,
        @NonNull LinearLayout container
    ) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public static @NonNull RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID is the framework's android.R.id.list, not an app resource, so the layout must
            // declare the RecyclerView with that ID.
            id = android.R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // The root is cast after the list is found, so a non-LinearLayout root throws
            // ClassCastException instead of the missing-view error.
            LinearLayout container = (LinearLayout)rootView;
            return new RecyclerListBinding(container, recyclerView, container);
        }
        // This point is reached only through the break, so id is always android.R.id.list here.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}

/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout: a
 * CameraView, an ImageView and a TextView. inflate builds the view tree from a layout resource and
 * hands its root to bind. bind looks up each child by ID and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The root is stored twice, as
 * rootView and as container, so getRoot and container return the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBindings;

public final class CameraBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CameraView camera;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final TextView hintText;

    private CameraBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull CameraView camera,
        @NonNull ConstraintLayout container,
        @NonNull ImageView overlayImage,
        @NonNull TextView hintText
    ) {
        this.rootView = rootView;
        this.camera = camera;
        this.container = container;
        this.overlayImage = overlayImage;
        this.hintText = hintText;
    }

    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull CameraBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared error path below it; id is
        // reassigned before each search, so after a break it still holds the ID that came back
        // null.
        missingId: {
            id = 2131362059;
            CameraView camera = (CameraView) ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root of another type throws
            // ClassCastException here, after the camera lookup has already succeeded.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = 2131362363;
            ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (overlayImage == null) {
                break missingId;
            }

            id = 2131362780;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            return new CameraBinding(container, camera, container, overlayImage, hintText);
        }
        // getResourceName turns the numeric ID into a readable name for the message; if the
        // overlay and the hint are both absent, only the overlay's ID is reported, because lookups
        // stop at the first miss.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    public static @NonNull CameraBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root, which bind must cast, while
        // parent still supplies layout parameters; attaching is then done by hand only when asked.
        View root = inflater.inflate(2131558620, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Makes only the page's description_layout child slide in on show and disappear on hide or
 * hideImmediately; reset does nothing. Pages without that child are left untouched.
 */
package animation;

import android.view.View;

import android.animation.ObjectAnimator;

import com.daimajia.slider.library.R;
import com.nineoldandroids.view.ViewHelper;

public class SlideViewTransition implements ViewTransition {

    @Override
    public void show(View targetView) {

        View progress = targetView.findViewById(R.id.description_layout);

        if (progress != null) {
            // Reads the resting y before animating, so the slide ends exactly where the layout
            // already sits.
            final float translationY = ViewHelper.getY(progress);
            targetView.findViewById(R.id.description_layout).setVisibility(View.VISIBLE);
            // slides the progress view up from below its own height
            ObjectAnimator.ofFloat(progress, "y", progress.getHeight() + translationY, translationY).setDuration(500).start();
        }
    }

    @Override
    public void hide(View targetView) {
        if (targetView.findViewById(R.id.description_layout) != null)
            targetView.findViewById(R.id.description_layout).setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideImmediately(View targetView) {
        if (targetView.findViewById(R.id.description_layout) != null)
            targetView.findViewById(R.id.description_layout).setVisibility(View.INVISIBLE);

    }

    @Override
    public void reset(View targetView) {}
}

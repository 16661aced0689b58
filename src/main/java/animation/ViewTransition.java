/*
 * Callbacks for showing, hiding, instantly hiding or resetting a page's view.
 */
package animation;

import android.view.View;

public interface ViewTransition {

    public void show(View targetView);

    public void hide(View targetView);

    public void hideImmediately(View targetView);

    public void reset(View targetView);
}

/* Stand-in for the daimajia slider (com.daimajia.slider:library; its classes need the old
 * support-v4, which no registry here serves): only the members the app calls, written from its callers. */
package com.daimajia.slider.library.Animations;

import android.view.View;

/** Fades a slide's view in when the slide is shown. */
public class DescriptionAnimation {
    public void onNextItemAppear(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(400).start();
    }
}

/* Stand-in for the daimajia slider (com.daimajia.slider:library; its classes need the old
 * support-v4, which no registry here serves): only the members the app calls, written from its callers. */
package com.daimajia.slider.library.Tricks;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerEx extends ViewPager {
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public ViewPagerEx(Context context) {
        super(context);
    }
}

/*
 * RelativeLayout that measures itself square by reusing its width constraint as its height
 * constraint.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec twice makes the height follow the width: for example, EXACTLY
        // 300 px wide yields 300 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

/*
 * ImageView whose height follows the drawable's proportions at the width it is given.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewWithAspectRatio extends AppCompatImageView {

    public ImageViewWithAspectRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is width times intrinsic height over intrinsic width in integer math: width 1080
        // with a 400x300 drawable gives 810. The height spec is ignored, and the drawable must
        // report a positive intrinsic width. Without a drawable, normal measuring applies.
        if (getDrawable() != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);

            setMeasuredDimension(width
                    , width
                            * getDrawable().getIntrinsicHeight()
                            / getDrawable().getIntrinsicWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

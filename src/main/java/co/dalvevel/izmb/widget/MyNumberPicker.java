/*
 * NumberPicker subclass that applies the app's regular font to each EditText child as it is added
 * through any of the three addView overloads shown.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.res.ResourcesCompat;

import co.dalvevel.izmb.R;

public class MyNumberPicker extends NumberPicker {
    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyTypeface(View child) {
        // isInEditMode skips the font lookup in layout previews. Children that are not EditText
        // keep their typeface.
        if (!isInEditMode() && child instanceof EditText) {
            ((EditText) child).setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_regular));
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        applyTypeface(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyTypeface(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyTypeface(child);
    }
}

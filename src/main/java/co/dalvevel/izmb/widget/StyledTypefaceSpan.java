/*
 * Span that swaps in a given Typeface for both drawing and measuring text. When the new face lacks
 * a style the paint already had, that style is simulated on the paint. Applying the same change in
 * both callbacks keeps measured widths in step with the rendered glyphs.
 */
package co.dalvevel.izmb.widget;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
public class StyledTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            // A paint without a typeface counts as normal style, so nothing gets simulated.
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the new typeface lacks are simulated on the paint
        int fake = oldStyle & ~tf.getStyle();
        // Example: an old style of BOLD_ITALIC (3) and a new face of ITALIC (2) give fake = 1, so
        // only bold is simulated.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, imitating italic on a face that has
            // no italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

}

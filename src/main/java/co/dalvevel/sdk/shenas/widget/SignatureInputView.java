package co.dalvevel.sdk.shenas.widget;

import app.liveness.DisplayUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dalvevel.sdk.shenas.model.sign.Line;
import co.dalvevel.sdk.shenas.model.sign.Signature;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
/**
 * Captures a finger-drawn signature as a list of strokes and draws them. Each touch-down starts a
 * new Line at the touch point, and later move and up events extend the newest Line. Every handled
 * event triggers a redraw, in which onDraw asks each Line to paint itself with the two shared
 * paints. export copies the current strokes, together with the view's size, into a Signature, and
 * clear removes them all.
 */
public final class SignatureInputView extends View {
    public static final Companion Companion = new Companion();
    public final Paint linePaint;
    public final Paint startPaint;
    /**
     * Strokes in drawing order; the last element is the one that move and up events extend.
     */
    public final ArrayList<Line> lines;
    public float dotRadius;
    public float strokeWidth;

    {
        // Runs before the constructor body, so the paints exist when stylePaint configures them.
        linePaint = new Paint();
        startPaint = new Paint();
    }

    public SignatureInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dotRadius = DisplayUtils.dpToPx(0.3f, context);
        // Must be set before the stylePaint calls below, which copy it into each paint.
        strokeWidth = DisplayUtils.dpToPx(3f, context);
        lines = new ArrayList<>();
        stylePaint(linePaint);
        stylePaint(startPaint);

    }

    public void stylePaint(Paint paint) {
        Context context = getContext();
        int attrColor = android.R.attr.textColorPrimary;
        // Reads the theme's primary text color; getColor falls back to 0 if the attribute is
        // missing.
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attrColor});
        int color = array.getColor(0, 0);
        array.recycle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        // Applied after setColor, so 215 of 255 replaces whatever alpha the theme color had.
        paint.setAlpha(215);
    }

    public void clear() {
        lines.clear();
        invalidate();
    }

    /**
     * The method is to get the `Signature` representation of the signature.
     *
     * @return The `Signature` representation of the signature.
     */
    @NonNull
    public Signature export() {
        // The new list holds the same Line objects, so a later clear() does not empty the exported
        // list.
        ArrayList<Line> tempLines = new ArrayList<>();
        tempLines.addAll(lines);
        return new Signature(this.getWidth(), this.getHeight(), tempLines);
    }


    /**
     * The method is to check if the signature is valid or not.
     *
     * @return Boolean - `true` if valid, `false` otherwise.
     */
    public boolean isValidSignature() {
        // A single tap counts as a stroke, so a tap with no movement already passes.
        return !lines.isEmpty();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        for (Line line : lines) {
            line.draw(canvas, linePaint, startPaint);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: for w=400 and h=300, both 300 and 300 are passed to the superclass.
        int min = Math.min(w, h);
        super.onSizeChanged(min, min, oldw, oldh);
    }


    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        Line line;
        // Returning false here ignores the event, and no redraw follows.
        if (event == null) {
            return false;
        }
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a new stroke; the stroke's dots use dotRadius.
                line = new Line(new PointF(eventX, eventY), dotRadius);
                lines.add(line);
                break;
            case MotionEvent.ACTION_MOVE:
                // Move events before any down event find no line and are dropped.
                line = CollectionsKt.lastOrNull(lines);
                if (line != null) {
                    line.addPoint(new PointF(eventX, eventY));
                }
                break;
            case MotionEvent.ACTION_UP:
                line = CollectionsKt.lastOrNull(lines);
                if (line != null) {
                    line.addPoint(new PointF(eventX, eventY));
                }
                break;
            default:
                // Other actions return without a redraw.
                return false;
        }

        invalidate();
        // Returning true claims the gesture, so the view keeps receiving its move and up events.
        return true;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}

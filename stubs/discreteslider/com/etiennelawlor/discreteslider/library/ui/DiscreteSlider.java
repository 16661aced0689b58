/* Stand-in for DiscreteSlider (com.etiennelawlor:discrete-slider, not served by any registry here):
 * only the members the app calls, written from its callers. */
package com.etiennelawlor.discreteslider.library.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A horizontal bar with evenly spaced tick marks and a thumb that snaps to one of them. */
public class DiscreteSlider extends View {
    public interface OnDiscreteSliderChangeListener {
        void onPositionChanged(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickMarkCount = 5;
    private float tickMarkRadius = 8f;
    private int position;
    private float horizontalBarThickness = 4f;
    private int backdropFillColor = Color.GRAY;
    private int backdropStrokeColor = Color.GRAY;
    private float backdropStrokeWidth = 1f;
    private Drawable progressDrawable;
    private Drawable thumb;
    private OnDiscreteSliderChangeListener listener;

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTickMarkCount() {
        return tickMarkCount;
    }

    public void setTickMarkCount(int tickMarkCount) {
        this.tickMarkCount = tickMarkCount;
        invalidate();
    }

    public float getTickMarkRadius() {
        return tickMarkRadius;
    }

    public void setTickMarkRadius(float tickMarkRadius) {
        this.tickMarkRadius = tickMarkRadius;
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    /** Moves the thumb to a tick (clamped to the range) and tells the listener. */
    public void setPosition(int position) {
        this.position = Math.max(0, Math.min(tickMarkCount - 1, position));
        invalidate();
        if (listener != null)
            listener.onPositionChanged(this.position);
    }

    public void setHorizontalBarThickness(float thickness) {
        horizontalBarThickness = thickness;
        invalidate();
    }

    public void setBackdropFillColor(int color) {
        backdropFillColor = color;
        invalidate();
    }

    public void setBackdropStrokeColor(int color) {
        backdropStrokeColor = color;
        invalidate();
    }

    public void setBackdropStrokeWidth(float width) {
        backdropStrokeWidth = width;
        invalidate();
    }

    public void setProgressDrawable(Drawable drawable) {
        progressDrawable = drawable;
        invalidate();
    }

    public void setThumb(Drawable drawable) {
        thumb = drawable;
        invalidate();
    }

    public void setOnDiscreteSliderChangeListener(OnDiscreteSliderChangeListener listener) {
        this.listener = listener;
    }

    private float tickX(int i) {
        float start = getPaddingLeft() + tickMarkRadius;
        float end = getWidth() - getPaddingRight() - tickMarkRadius;
        return tickMarkCount < 2 ? start : start + (end - start) * i / (tickMarkCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (4 * tickMarkRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        RectF bar = new RectF(tickX(0), cy - horizontalBarThickness / 2, tickX(tickMarkCount - 1), cy + horizontalBarThickness / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backdropFillColor);
        canvas.drawRect(bar, paint);
        for (int i = 0; i < tickMarkCount; i++)
            canvas.drawCircle(tickX(i), cy, tickMarkRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(backdropStrokeWidth);
        paint.setColor(backdropStrokeColor);
        canvas.drawRect(bar, paint);
        float x = tickX(position);
        if (progressDrawable != null) {
            progressDrawable.setBounds((int) tickX(0), (int) bar.top, (int) x, (int) bar.bottom);
            progressDrawable.draw(canvas);
        }
        int r = (int) (tickMarkRadius * 1.5f);
        if (thumb != null) {
            thumb.setBounds((int) x - r, (int) cy - r, (int) x + r, (int) cy + r);
            thumb.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(x, cy, r, paint);
        }
    }

    /** A touch picks the nearest tick. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        int nearest = 0;
        for (int i = 1; i < tickMarkCount; i++)
            if (Math.abs(event.getX() - tickX(i)) < Math.abs(event.getX() - tickX(nearest)))
                nearest = i;
        if (event.getAction() == MotionEvent.ACTION_UP && nearest != position)
            setPosition(nearest);
        return true;
    }
}

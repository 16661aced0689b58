/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
 * only the members the app calls, written from its callers. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.util.ArrayList;
import java.util.List;

/** A view that draws its data (bars, lines or slices), a legend, and reports the entry tapped. */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    /**
     * The description is kept but never drawn, unlike MPAndroidChart, which draws its text in the
     * lower right corner when enabled.
     */
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected float phase = 1f;
    /**
     * Highlights are stored but never drawn in this stub, while MPAndroidChart marks the selected
     * entry on the chart.
     */
    protected Highlight[] highlighted;
    private OnChartValueSelectedListener listener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    /** Grows the values from the base line to their height in the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getMaxEntryCount() == 0)
            return;
        float legendHeight = legend.isEnabled() ? dp(legend.getFormSize()) + dp(12) : 0;
        content.set(getPaddingLeft() + dp(8), getPaddingTop() + dp(8), getWidth() - getPaddingRight() - dp(8),
                getHeight() - getPaddingBottom() - dp(8) - legendHeight);
        drawData(canvas);
        if (legend.isEnabled())
            drawLegend(canvas, content.bottom + dp(6));
    }

    protected abstract void drawData(Canvas canvas);

    /** The entry drawn at (x, y), or null. */
    protected abstract Highlight pick(float x, float y);

    /** One legend item per data set; a pie names its slices instead. */
    protected List<String> legendLabels(List<Integer> colors) {
        List<String> labels = new ArrayList<>();
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            labels.add(set.getLabel());
            // Only each set's first colour is shown. MPAndroidChart gives a set with several
            // colours one form per colour, with the set's label on the last one.
            colors.add(set.getColor(0));
        }
        return labels;
    }

    private void drawLegend(Canvas canvas, float top) {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = legendLabels(colors);
        float form = dp(legend.getFormSize());
        float x = content.left;
        paint.setTypeface(null);
        paint.setTextSize(dp(11));
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE)
                canvas.drawCircle(x + form / 2, top + form / 2, form / 2, paint);
            else
                canvas.drawRect(x, top, x + form, top + form, paint);
            x += form + dp(4);
            String label = labels.get(i) == null ? "" : labels.get(i);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x, top + form, paint);
            x += paint.measureText(label) + dp(legend.getXEntrySpace()) + dp(8);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            return true;
        if (event.getAction() != MotionEvent.ACTION_UP || data == null)
            return super.onTouchEvent(event);
        // Tapping the entry that is already highlighted highlights it again here, while
        // MPAndroidChart clears the highlight and reports that nothing is selected.
        Highlight h = pick(event.getX(), event.getY());
        highlightValues(h == null ? null : new Highlight[]{h});
        if (listener != null) {
            if (h == null)
                listener.onNothingSelected();
            else
                listener.onValueSelected(data.getDataSets().get(h.getDataSetIndex()).getEntries().get(h.getEntryIndex()), h);
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

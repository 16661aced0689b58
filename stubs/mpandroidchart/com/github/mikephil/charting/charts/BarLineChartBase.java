/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
 * only the members the app calls, written from its callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** Charts on x/y axes: the axes, their grid and labels, and the mapping of values to pixels. */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    /**
     * This stub never draws the right axis, unlike MPAndroidChart, which draws it by default.
     */
    protected final YAxis axisRight = new YAxis();
    protected float yMin;
    protected float yMax;
    /**
     * This is stored but never read, since this chart has no zoom or drag. In MPAndroidChart,
     * pinch zoom scales both axes together.
     */
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private int maxVisibleValueCount = 100;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Values are written on the chart only while it has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    protected boolean drawsValues() {
        // This counts the longest data set, while MPAndroidChart counts all entries of all sets,
        // times the zoom scale.
        return data.getMaxEntryCount() < maxVisibleValueCount;
    }

    protected float xToPixel(float x) {
        int n = Math.max(1, data.getMaxEntryCount());
        return content.left + (x + 0.5f) * content.width() / n;
    }

    protected float yToPixel(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        yMin = axisLeft.getAxisMinimum(data.getYMin());
        yMax = data.getYMax() + Math.abs(data.getYMax() - yMin) * axisLeft.getSpaceTop() / 100f;
        if (yMax <= yMin)
            yMax = yMin + 1f;
        content.top += dp(14);
        content.bottom -= dp(14);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setTextSize(dp(10));
        paint.setStrokeWidth(dp(1));
        paint.setTypeface(axisLeft.getTypeface());
        if (axisLeft.isEnabled()) {
            int count = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                // Labels split the range into equal steps here, while MPAndroidChart rounds the
                // step to a round number unless the label count is forced.
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float py = yToPixel(value);
                paint.setColor(Color.LTGRAY);
                if (axisLeft.isDrawGridLinesEnabled())
                    canvas.drawLine(content.left, py, content.right, py, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(axisLeft.getFormattedLabel(value), content.left, py - dp(2), paint);
            }
        }
        if (xAxis.isEnabled()) {
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom + dp(12) : content.top - dp(4);
            paint.setTypeface(xAxis.getTypeface());
            for (int i = 0; i < data.getMaxEntryCount(); i++) {
                String label = xAxis.getFormattedLabel(i);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(label == null ? "" : label, xToPixel(i) - paint.measureText(label == null ? "" : label) / 2, labelY, paint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(xToPixel(i), content.top, xToPixel(i), content.bottom, paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(content.left, yToPixel(yMin), content.right, yToPixel(yMin), paint);
            }
        }
        drawValues(canvas);
    }

    protected abstract void drawValues(Canvas canvas);
}

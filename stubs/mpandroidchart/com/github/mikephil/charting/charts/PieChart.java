/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
 * only the members the app calls, written from its callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private float entryLabelTextSize = 13f;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    /**
     * Slices start at angle 0, the 3 o'clock direction, and turn only when dragged.
     * MPAndroidChart's pie starts at 270 degrees, with the first slice at the top.
     */
    private float rotation;
    private final RectF circle = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Slice values are shown as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    private float total() {
        float sum = 0;
        for (PieEntry e : data.getDataSet().getEntries()) sum += Math.abs(e.getY());
        return sum;
    }

    @Override
    protected List<String> legendLabels(List<Integer> colors) {
        List<String> labels = new ArrayList<>();
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < entries.size(); i++) {
            labels.add(entries.get(i).getLabel());
            colors.add(data.getDataSet().getColor(i));
        }
        return labels;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float radius = Math.min(content.width(), content.height()) / 2 - dp(set.getSelectionShift());
        circle.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
        float total = total();
        float angle = rotation;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getY()) / total * 360f * phase;
            boolean picked = highlighted != null && highlighted.length > 0 && highlighted[0].getEntryIndex() == i;
            float shift = picked ? dp(set.getSelectionShift()) : 0;
            double mid = Math.toRadians(angle + sweep / 2);
            float dx = (float) Math.cos(mid) * shift, dy = (float) Math.sin(mid) * shift;
            paint.setColor(set.getColor(i));
            // The slice space is subtracted from each sweep as degrees, half on each side.
            // MPAndroidChart takes setSliceSpace in dp.
            canvas.drawArc(new RectF(circle.left + dx, circle.top + dy, circle.right + dx, circle.bottom + dy),
                    angle + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            float lx = content.centerX() + (float) Math.cos(mid) * radius * 0.65f;
            float ly = content.centerY() + (float) Math.sin(mid) * radius * 0.65f;
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues && total != 0 ? Math.abs(e.getY()) / total * 100f : e.getY();
                String text = data.formatValue(value, e, 0);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(text, lx - paint.measureText(text) / 2, ly, paint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                paint.setColor(Color.WHITE);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(e.getLabel(), lx - paint.measureText(e.getLabel()) / 2, ly + dp(entryLabelTextSize), paint);
            }
            angle += sweep;
        }
    }

    @Override
    protected Highlight pick(float x, float y) {
        float dx = x - circle.centerX(), dy = y - circle.centerY();
        if (Math.hypot(dx, dy) > circle.width() / 2 || total() == 0)
            return null;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) - rotation + 720) % 360;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getY()) / total() * 360f;
            if (angle >= start && angle < start + sweep)
                return new Highlight(0, i);
            start += sweep;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotationEnabled && event.getAction() == MotionEvent.ACTION_MOVE && event.getHistorySize() > 0) {
            float cx = circle.centerX(), cy = circle.centerY();
            double before = Math.toDegrees(Math.atan2(event.getHistoricalY(0) - cy, event.getHistoricalX(0) - cx));
            double now = Math.toDegrees(Math.atan2(event.getY() - cy, event.getX() - cx));
            rotation += (float) (now - before);
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}

/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
 * only the members the app calls, written from its callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    private float halfWidth() {
        return data.getBarWidth() * content.width() / Math.max(1, data.getMaxEntryCount()) / 2 / data.getDataSets().size();
    }

    private float barCenter(int set, float x) {
        // Here data sets always sit side by side within each slot. In MPAndroidChart, several bar
        // sets share each x and overlap unless groupBars is called.
        return xToPixel(x) + (2 * set + 1 - data.getDataSets().size()) * halfWidth();
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float half = halfWidth();
        for (int s = 0; s < data.getDataSets().size(); s++) {
            BarDataSet set = data.getDataSets().get(s);
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float cx = barCenter(s, e.getX());
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(230, 230, 230));
                    canvas.drawRect(cx - half, content.top, cx + half, content.bottom, paint);
                }
                float top = yToPixel(yMin + (e.getY() - yMin) * phase);
                paint.setColor(set.getColor(i));
                canvas.drawRect(cx - half, Math.min(top, yToPixel(yMin)), cx + half, Math.max(top, yToPixel(yMin)), paint);
                if (set.isDrawValuesEnabled() && drawsValues()) {
                    String text = data.formatValue(e.getY(), e, s);
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(dp(data.getValueTextSize()));
                    canvas.drawText(text, cx - paint.measureText(text) / 2, drawValueAboveBar ? top - dp(3) : top + dp(12), paint);
                }
            }
        }
    }

    @Override
    protected Highlight pick(float x, float y) {
        float half = halfWidth();
        for (int s = 0; s < data.getDataSets().size(); s++) {
            List<BarEntry> entries = data.getDataSets().get(s).getEntries();
            for (int i = 0; i < entries.size(); i++)
                if (Math.abs(x - barCenter(s, entries.get(i).getX())) <= half)
                    return new Highlight(s, i);
        }
        return null;
    }
}

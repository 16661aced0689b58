/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
 * only the members the app calls, written from its callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float py(Entry e) {
        return yToPixel(yMin + (e.getY() - yMin) * phase);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int s = 0; s < data.getDataSets().size(); s++) {
            LineDataSet set = data.getDataSets().get(s);
            List<Entry> entries = set.getEntries();
            paint.setStyle(Paint.Style.STROKE);
            // Every line is drawn 2dp wide. MPAndroidChart takes the line width from the data set
            // instead.
            paint.setStrokeWidth(dp(2));
            paint.setColor(set.getColor(0));
            for (int i = 1; i < entries.size(); i++)
                canvas.drawLine(xToPixel(entries.get(i - 1).getX()), py(entries.get(i - 1)),
                        xToPixel(entries.get(i).getX()), py(entries.get(i)), paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xToPixel(e.getX()), py(e), dp(set.getCircleRadius()), paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(xToPixel(e.getX()), py(e), dp(set.getCircleRadius()) / 2, paint);
                if (set.isDrawValuesEnabled() && drawsValues()) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(dp(data.getValueTextSize()));
                    canvas.drawText(data.formatValue(e.getY(), e, s), xToPixel(e.getX()), py(e) - dp(5), paint);
                }
            }
        }
    }

    /** The point nearest to the tap, within 24dp. */
    @Override
    protected Highlight pick(float x, float y) {
        Highlight best = null;
        // Any point within 24dp of the tap can be picked, by straight-line distance.
        // MPAndroidChart first narrows to the entries closest in x, then picks by distance.
        double bestDistance = dp(24);
        for (int s = 0; s < data.getDataSets().size(); s++) {
            List<Entry> entries = data.getDataSets().get(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                double d = Math.hypot(x - xToPixel(entries.get(i).getX()), y - yToPixel(entries.get(i).getY()));
                if (d <= bestDistance) {
                    bestDistance = d;
                    best = new Highlight(s, i);
                }
            }
        }
        return best;
    }
}

/*
 * Models one drawn stroke as a start point followed by the points it passes through. It paints
 * itself as round dots at both ends joined by straight segments.
 */
package co.dalvevel.sdk.shenas.model.sign;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
public final class Line {

    @NonNull
    public final PointF startPoint;
    public final float radius;
    public final ArrayList<PointF> points;

    public Line(@NonNull PointF startPoint, float radius) {
        this.points = new ArrayList<>();
        this.startPoint = startPoint;
        this.radius = radius;
    }

    public void addPoint(PointF point) {
        points.add(point);
    }

    /**
     * Chains segments from the start point through each point in order; with start S and points
     * [A, B] it draws S–A and A–B, then dots at S and B. With no points, only the start dot is
     * drawn.
     */
    public void draw(Canvas canvas, Paint linePaint, Paint startPaint) {
        canvas.drawCircle(startPoint.x, startPoint.y, radius, startPaint);
        PointF startP = null;
        for (PointF p : points) {
            PointF pf = startP == null ? startPoint : startP;
            canvas.drawLine(pf.x, pf.y, p.x, p.y, linePaint);
            startP = p;
        }
        PointF last = CollectionsKt.lastOrNull(points);
        if (last != null) {
            canvas.drawCircle(last.x, last.y, radius, startPaint);
        }
    }

}

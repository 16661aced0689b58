package map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

import org.osmdroid.util.GeoPoint;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Implements a simple grid clustering method
 *
 */
public class GridClusterer extends AbstractClusterer {
    protected Paint textPaint;
    /**
     * Above this zoom every marker becomes its own cluster, with no aggregation.
     */
    protected int clusteringMaxZoom = 17;
    protected double cellSize; // grid size derived from gridSizePixels
    protected boolean zoomOnClick;
    /**
     * Read only by updateCellSize, so a change made through setGridSizePixels applies at the next
     * rebuild.
     */
    protected int gridSizePixels = 100; // The grid size in pixels
    public float anchorX = 0.5f;
    public float anchorY = 0.5f;
    public float textAnchorX = 0.5f;
    public float textAnchorY = 0.5f;
    private ArrayList<Marker> pending;


    public GridClusterer(Context ctx) {
        super();
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        float scale = ctx.getResources().getDisplayMetrics().density;
        // 15 is scaled by display density, for example 30 px at density 2.
        textPaint.setTextSize(15 * scale);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        Drawable markerDrawable = ctx.getResources().getDrawable(org.osmdroid.library.R.drawable.marker_default);
        // The drawable resource must be a BitmapDrawable, or this cast throws ClassCastException.
        Bitmap b = ((BitmapDrawable) markerDrawable).getBitmap();
        this.setIcon(b);
        zoomOnClick = true;
    }

    private void updateCellSize(MapView mapView) {
        final Rect rect = mapView.getIntrinsicScreenRect(null);
        int w = rect.right - rect.left;
        int h = rect.bottom - rect.top;
        double diag = Math.sqrt(w * w + h * h);
        double longSpan = mapView.getBoundingBox().getDiagonalLengthInMeters();
        double mppx = longSpan / diag;
        // For example, a 1080x1920 view gives diag ≈ 2203. If getDiagonalLengthInMeters() returned 0.5, mppx would be ≈
        // 0.000227 and cellSize ≈ 0.0227 with the default 100-pixel grid.
        this.cellSize = mppx * gridSizePixels;
    }

    /**
     * Greedy clustering. The seed's own position becomes the cluster point, and every pending
     * marker within cellSize of that point, measured by distanceToAsDouble(), joins it. The result depends on list
     * order, and clusters are never merged afterwards.
     */
    private Cluster createCluster(Marker reference, MapView mapView) {
        // Start a cluster at the reference marker's position
        GeoPoint cgp = reference.getPosition();
        Cluster cluster = new Cluster(cgp);
        cluster.addItem(reference);
        // Removed before the scan so the seed cannot be added a second time. Each call removes at
        // least this marker, which is what ends the loop in buildClusters.
        pending.remove(reference);
        // Do not aggregate if zoomed enough
        if (mapView.getZoomLevel() > clusteringMaxZoom) {
            return cluster;
        }

        // Scan all markers
        Iterator<Marker> iter = pending.iterator();
        while (iter.hasNext()) {
            Marker item = iter.next();
            if (cgp.distanceToAsDouble(item.getPosition()) <= cellSize) {
                cluster.addItem(item);
                // Removing through the iterator avoids ConcurrentModificationException and keeps a
                // marker from joining two clusters.
                iter.remove();
            }
        }
        return cluster;
    }

    // Draw the default simple cluster markers.
    // Override this to draw all cluster markers into a Canvas.
    @Override
    public void drawClusters(ArrayList<Cluster> clusters, Canvas canvas, MapView mapView) {
        for (Cluster cluster : clusters) {
            if (cluster.getItemCount() == 1) {
                // A lone marker is shown as itself, keeping its own icon and event handling.
                cluster.setMarker(cluster.getItem(0));
            } else {
                cluster.setMarker(createClusterMarker(cluster, mapView));
            }
        }
    }

    // Draw a simple cluster marker with the cluster number.
    // Override this to draw specific markers depending on cluster size, extent, etc.
    // Use cluster's getItemCount() to get the cluster size.
    // Use cluster's getBounds() to get a bounding box.
    public Marker createClusterMarker(Cluster cluster, MapView mapView) {
        Marker marker = new Marker(mapView);
        marker.setPosition(cluster.getPoint());
        marker.setInfoWindow(null);
        marker.setAnchor(anchorX, anchorY);
        // Copies the icon into a new bitmap, so the count is drawn on the copy and not on the
        // shared icon.
        Bitmap bm = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), icon.getConfig());
        Canvas c = new Canvas(bm);
        c.drawBitmap(icon, 0, 0, null);
        String text = "" + cluster.getItemCount();
        int textHeight = (int) (textPaint.descent() + textPaint.ascent());
        // ascent() is negative and descent() positive, so textHeight is negative, and subtracting
        // half of it moves the baseline down to centre the text. Ascent -14 and descent 4 give
        // -10, which puts the baseline 5 px below the anchor.
        c.drawText(text, textAnchorX * bm.getWidth(), textAnchorY * bm.getHeight() - textHeight / 2, textPaint);
        Drawable d = new BitmapDrawable(mapView.getContext().getResources(), bm);
        marker.setIcon(d);
        return marker;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public void setZoomOnClick(boolean zoomOnClick) {
        this.zoomOnClick = zoomOnClick;
    }

    public void setGridSizePixels(int gridSizePixels) {
        this.gridSizePixels = gridSizePixels;
    }

    /**
     * Potentially trigger zoom to expecting bounds of the cluster.
     * Override for changing default implementation.
     */
    public void zoomToCluster(MapView mapView, Cluster cluster) {
        // getBounds() returns null for an empty cluster; onSingleTapConfirmed() calls this only for clusters with
        // more than one item.
        mapView.zoomToBoundingBox(cluster.getBounds().increaseByScale(1.15f), true); // Zooms to 115% of
        // expected bounds.
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e, MapView mapView) {
        for (Cluster cluster : clustersInReverse()) {
            if (cluster.getMarker().onSingleTapConfirmed(e, mapView)) {
                // A multi-marker cluster zooms in, while a single marker only consumes the event.
                // Either way, the first marker that handles the event stops the scan.
                if (zoomOnClick && cluster.getItemCount() > 1) {
                    zoomToCluster(mapView, cluster);
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public ArrayList<Cluster> buildClusters(MapView mapView) {
        ArrayList<Cluster> clusters = new ArrayList<Cluster>();
        updateCellSize(mapView);
        // Works on a copy so createCluster can remove from pending without changing items.
        pending = new ArrayList<Marker>(items);
        while (!pending.isEmpty()) {
            clusters.add(createCluster(pending.get(0), mapView));
        }
        return clusters;

    }
}

package map.cluster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

/**
 * Clusters are rebuilt only when the zoom level changes, not on every draw or pan. Between
 * rebuilds the cached clusters list is drawn and hit-tested as it is.
 */
public abstract class AbstractClusterer extends Overlay {
    protected ArrayList<Marker> items;
    protected Point pixelPoint;
    protected ArrayList<Cluster> clusters;
    protected Bitmap icon;
    protected int lastZoomLevel;

    public AbstractClusterer() {
        items = new ArrayList<Marker>();
        pixelPoint = new Point();
        clusters = new ArrayList<Cluster>();
        // -1 matches no real zoom level, so the first non-shadow draw always builds clusters.
        lastZoomLevel = -1;
    }

    /**
     * Walks clusters from last to first. Drawing goes from first to last, so the marker painted on
     * top is offered touch events first.
     */
    public Iterable<Cluster> clustersInReverse() {
        return new Iterable<Cluster>() {
            @Override
            public Iterator<Cluster> iterator() {
                final ListIterator<Cluster> listIterator = clusters
                        .listIterator(clusters.size());
                return new Iterator<Cluster>() {
                    @Override
                    public Cluster next() {
                        return listIterator.previous();
                    }

                    @Override
                    public boolean hasNext() {
                        return listIterator.hasPrevious();
                    }

                    @Override
                    public void remove() {
                        // Removes from the clusters list itself, not only from this view of it.
                        listIterator.remove();
                    }
                };
            }
        };
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // The shadow pass draws nothing.
        if (shadow) {
            return;
        }
        int zoom = mapView.getZoomLevel();
        // Items added with addItem, or flagged for refresh, appear only after the next rebuild. A
        // rebuild needs a zoom change while isAnimating() is false.
        if (zoom != lastZoomLevel && !mapView.isAnimating()) {
            refreshItems();
            clusters = buildClusters(mapView);
            // This assigns each cluster's marker. The loop below calls getMarker() on every
            // cluster, so it must run first.
            drawClusters(clusters, canvas, mapView);
            // Updated only after a rebuild, so a draw skipped while isAnimating() is true tries again on the
            // next draw.
            lastZoomLevel = zoom;
        }

        for (Cluster cluster : clusters) {
            cluster.getMarker().draw(canvas, mapView.getProjection());
        }
    }

    @Override
    public boolean onLongPress(MotionEvent e, MapView mapView) {

        for (Cluster cluster : clustersInReverse()) {
            if (cluster.getMarker().onLongPress(e, mapView)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e, MapView mapView) {
        for (Cluster cluster : clustersInReverse()) {
            if (cluster.getMarker().onTouchEvent(e, mapView)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Add a marker to be clustered.
     *
     * @param item marker to be added
     */

    public void addItem(Marker item) {
        items.add(item);
    }

    /**
     * Go through all markers and refresh those that are flagged.
     */
    protected void refreshItems() {
        for (Marker item : items) {
            if (item.isInfoWindowShown()) {
                item.closeInfoWindow();
            }
        }
    }

    /**
     * Build clusters for a given view.
     * Clusters arrays are pregenerated, as clustering is done when view is changed, not redrawn
     *
     * @return An array of Cluster.
     */
    abstract public ArrayList<Cluster> buildClusters(MapView mapView);

    /**
     * Draw all clusters of the given array.
     */
    abstract public void drawClusters(ArrayList<Cluster> clusters, Canvas canvas, MapView mapView);
}

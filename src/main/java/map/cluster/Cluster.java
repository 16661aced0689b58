package map.cluster;

import java.util.ArrayList;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

/**
 * Utility class to handle a cluster of markers
 *
 */
public class Cluster {

    // Markers clustered into this cluster
    protected final ArrayList<Marker> items;
    protected Marker marker;
    protected GeoPoint point;

    /**
     * The point is fixed here, and addItem never moves it. GridClusterer passes the seed marker's
     * position, not a centre of the items.
     */
    public Cluster(GeoPoint point) {
        super();
        items = new ArrayList<>();
        this.point = point;
    }

    public boolean addItem(Marker item) {
        return items.add(item);
    }

    // Returns the bounds of markers managed by this cluster.
    public BoundingBox getBounds() {
        // An empty cluster has no bounds and returns null.
        if (items.size() == 0) {
            return null;
        }
        BoundingBox bounds;
        GeoPoint firstPoint = getItem(0).getPosition();
        // The first item's point seeds a zero-size box. Each later item widens it with a min and a
        // max per coordinate.
        bounds = new BoundingBox(firstPoint.getLatitude(), firstPoint.getLongitude(), firstPoint.getLatitude(), firstPoint.getLongitude());
        for (int i = 1; i < getItemCount(); i++) {
            GeoPoint geoPoint = getItem(i).getPosition();
            double minLon = Math.min(bounds.getLatSouth(), geoPoint.getLatitude());
            double minLat = Math.min(bounds.getLonWest(), geoPoint.getLongitude());
            bounds.set(Math.max(bounds.getLatNorth(), geoPoint.getLatitude()), Math.max(bounds.getLonEast(), geoPoint.getLongitude()), minLon, minLat);
        }
        return bounds;
    }

    // Returns a cluster item.
    public Marker getItem(int position) {
        return items.get(position);
    }

    // Returns the cluster's marker.
    public Marker getMarker() {
        return marker;
    }

    // Returns the cluster's coordinates.
    public GeoPoint getPoint() {
        return point;
    }

    // Return the size of this cluster.
    public int getItemCount() {
        return items.size();
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}

package map.cluster;

import java.util.ArrayList;

import o8.a_2;
import o8.e_2;

/**
 * Utility class to handle a cluster of markers
 *
 */
public class Cluster {

    // Markers clustered into this cluster
    protected final ArrayList<q8.b_2> items;
    protected q8.b_2 marker;
    protected e_2 point;

    /**
     * The point is fixed here, and addItem never moves it. GridClusterer passes the seed marker's
     * position, not a centre of the items.
     */
    public Cluster(e_2 point) {
        super();
        items = new ArrayList<>();
        this.point = point;
    }

    public boolean addItem(q8.b_2 item) {
        return items.add(item);
    }

    // Returns the bounds of markers managed by this cluster.
    public a_2 getBounds() {
        // An empty cluster has no bounds and returns null.
        if (items.size() == 0) {
            return null;
        }
        a_2 bounds;
        e_2 firstPoint = getItem(0).G();
        // The first item's point seeds a zero-size box. Each later item widens it with a min and a
        // max per coordinate.
        bounds = new a_2(firstPoint.a(), firstPoint.b(), firstPoint.a(), firstPoint.b());
        for (int i = 1; i < getItemCount(); i++) {
            e_2 geoPoint = getItem(i).G();
            double minLon = Math.min(bounds.k(), geoPoint.a());
            double minLat = Math.min(bounds.n(), geoPoint.b());
            bounds.s(Math.max(bounds.j(), geoPoint.a()), Math.max(bounds.m(), geoPoint.b()), minLon, minLat);
        }
        return bounds;
    }

    // Returns a cluster item.
    public q8.b_2 getItem(int position) {
        return items.get(position);
    }

    // Returns the cluster's marker.
    public q8.b_2 getMarker() {
        return marker;
    }

    // Returns the cluster's coordinates.
    public e_2 getPoint() {
        return point;
    }

    // Return the size of this cluster.
    public int getItemCount() {
        return items.size();
    }

    public void setMarker(q8.b_2 marker) {
        this.marker = marker;
    }
}

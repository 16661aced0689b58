/*
 * Mutable contract for a rectangle given by four double values: x, y, w and h.
 */
package co.dalvevel.sdk.ekyc.model;

public interface DetectCard {

    double getH();

    double getW();

    double getX();

    double getY();

    void setH(double h);

    void setW(double w);

    void setX(double x);

    void setY(double y);
}

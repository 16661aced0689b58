/*
 * Reservation status with a single value, STARTED.
 */
package co.dalvevel.izmb.api.model.flight;

public enum FlightStatus {
    STARTED
}

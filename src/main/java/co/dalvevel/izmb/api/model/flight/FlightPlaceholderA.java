/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package co.dalvevel.izmb.api.model.flight;

public final class FlightPlaceholderA {
}

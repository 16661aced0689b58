/*
 * Flight offer model passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the seven fields in the same order: reference code, routes, three
 * prices, flight type, booking class. Routes, prices and flight type travel through Java
 * serialization inside the parcel, which is why FlightRoute and Price implement Serializable.
 * FlightDetails extends this layout by appending its own fields after these, so reordering here
 * shifts every subclass field too.
 */
package co.dalvevel.izmb.api.model.flight;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Flight implements Parcelable {
    /**
     * Android uses this static CREATOR to rebuild a Flight from a parcel and to allocate arrays of
     * flights.
     */
    public static final Creator<Flight> CREATOR = new Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel in) {
            return new Flight(in);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };

    private String referenceCode;
    private List<FlightRoute> goingRoutes;
    private Price adultPrice;
    private Price childPrice;
    private Price infantPrice;
    private FlightType flightType;
    private String bookingClass;

    /**
     * The unchecked cast holds because writeToParcel writes the routes as an ArrayList or as null.
     */
    @SuppressWarnings("unchecked")
    protected Flight(Parcel in) {
        referenceCode = in.readString();
        goingRoutes = (ArrayList<FlightRoute>) in.readSerializable();
        adultPrice = (Price) in.readSerializable();
        childPrice = (Price) in.readSerializable();
        infantPrice = (Price) in.readSerializable();
        flightType = (FlightType) in.readSerializable();
        bookingClass = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referenceCode);
        // Copies into an ArrayList so the read side's ArrayList cast works whatever List type was
        // stored; null passes through as null.
        dest.writeSerializable(goingRoutes == null ? null : new ArrayList<>(goingRoutes));
        dest.writeSerializable(adultPrice);
        dest.writeSerializable(childPrice);
        dest.writeSerializable(infantPrice);
        dest.writeSerializable(flightType);
        dest.writeString(bookingClass);
    }

    public String getReferenceCode() {
        return referenceCode;
    }

    public List<FlightRoute> getGoingRoutes() {
        return goingRoutes;
    }

    public Price getAdultPrice() {
        return adultPrice;
    }

    public Price getChildPrice() {
        return childPrice;
    }

    public Price getInfantPrice() {
        return infantPrice;
    }

    public FlightType getFlightType() {
        return flightType;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    /**
     * Serializable because each price is written with writeSerializable.
     */
    public static class Price implements Serializable {
        private long net;
        private long actual;

        public long getNet() {
            return net;
        }

        public long getActual() {
            return actual;
        }
    }
}

/*
 * Flight with passenger counts, flight number and origin and destination cities, parcelled by
 * appending these fields after Flight's own. Reading and writing both call the superclass first
 * and then handle the six extra fields in the same order, so any change must touch both methods
 * alike.
 */
package co.dalvevel.izmb.api.model.flight;

import android.os.Parcel;

import java.io.Serializable;

public class FlightDetails extends Flight {
    /**
     * Android looks CREATOR up on the concrete class, so this field makes parcels built from a
     * FlightDetails come back as FlightDetails, not Flight.
     */
    public static final Creator<FlightDetails> CREATOR = new Creator<FlightDetails>() {
        @Override
        public FlightDetails createFromParcel(Parcel in) {
            return new FlightDetails(in);
        }

        @Override
        public FlightDetails[] newArray(int size) {
            return new FlightDetails[size];
        }
    };

    private int adultCount;
    private int childCount;
    private int infantCount;
    private String flightNo;
    private Location origin;
    private Location destination;

    protected FlightDetails(Parcel in) {
        // The superclass must read first, matching writeToParcel's order, or every later field
        // reads the wrong bytes.
        super(in);
        adultCount = in.readInt();
        childCount = in.readInt();
        infantCount = in.readInt();
        flightNo = in.readString();
        origin = (Location) in.readSerializable();
        destination = (Location) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(adultCount);
        dest.writeInt(childCount);
        dest.writeInt(infantCount);
        dest.writeString(flightNo);
        dest.writeSerializable(origin);
        dest.writeSerializable(destination);
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public Location getOrigin() {
        return origin;
    }

    public Location getDestination() {
        return destination;
    }

    /**
     * Serializable because origin and destination are written with writeSerializable.
     */
    public static class Location implements Serializable {
        private String city;

        public String getCity() {
            return city;
        }
    }
}

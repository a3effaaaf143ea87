/*
 * Holds a flight search's criteria as strings, which Gson writes under the snake_case keys in the
 * annotations, and lets Android pass the object between components as a Parcelable. writeToParcel
 * and the Parcel constructor move the ten fields in one fixed order, and CREATOR rebuilds
 * instances from that stream, so the two must stay in step. Callers fill an instance made with the
 * no-argument constructor through the setters, and toString reads the fields back through the
 * getters.
 */
package com.sollerix.travel.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchRequest  implements Parcelable {
    @SerializedName("trip_type")
    private String tripType;

    @SerializedName("from")
    private String from;

    @SerializedName("to")
    private String to;

    @SerializedName("departure")
    private String departureDate;

    @SerializedName("return")
    private String returnDate;

    /**
     * Passenger counts are kept as strings, so Gson writes them as JSON strings, not numbers.
     */
    @SerializedName("adult")
    private String adult;

    @SerializedName("child")
    private String child;

    @SerializedName("infant")
    private String infant;

    @SerializedName("preferred_airlines")
    private String preferredAirlines;

    /**
     * "class" cannot be a Java identifier, so the field is named cabin while the annotation keeps
     * the JSON key "class".
     */
    @SerializedName("class")
    private String cabin;

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setInfant(String infant) {
        this.infant = infant;
    }

    public void setPreferredAirlines(String preferredAirlines) {
        this.preferredAirlines = preferredAirlines;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    @Override
    public String toString() {
        return "SearchRequest(tripType=" + this.getTripType() + ", from=" + this.getFrom() + ", to=" + this.getTo() + ", departureDate=" + this.getDepartureDate() + ", returnDate=" + this.getReturnDate() + ", adult=" + this.getAdult() + ", child=" + this.getChild() + ", infant=" + this.getInfant() + ", preferredAirlines=" + this.getPreferredAirlines() + ", cabin=" + this.getCabin() + ")";
    }

    public String getTripType() {
        return tripType;
    }


    public String getFrom() {
        return from;
    }


    public String getTo() {
        return to;
    }


    public String getDepartureDate() {
        return departureDate;
    }


    public String getReturnDate() {
        return returnDate;
    }


    public String getAdult() {
        return adult;
    }


    public String getChild() {
        return child;
    }


    public String getInfant() {
        return infant;
    }


    public String getPreferredAirlines() {
        return preferredAirlines;
    }


    public String getCabin() {
        return cabin;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null written with writeString
     * comes back as null from readString, so unset fields survive the round trip.
     */
    public SearchRequest(Parcel in) {
        tripType = in.readString();
        from = in.readString();
        to = in.readString();
        departureDate = in.readString();
        returnDate = in.readString();
        adult = in.readString();
        child = in.readString();
        infant = in.readString();
        preferredAirlines = in.readString();
        cabin = in.readString();
    }

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this one is needed to
     * build a request field by field through the setters.
     */
    public SearchRequest() {

    }

    /**
     * Adding or reordering a field here needs the same change in SearchRequest(Parcel), or every
     * later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripType);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(departureDate);
        dest.writeString(returnDate);
        dest.writeString(adult);
        dest.writeString(child);
        dest.writeString(infant);
        dest.writeString(preferredAirlines);
        dest.writeString(cabin);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to unparcel a SearchRequest, so it has to
     * stay public, static and final. newArray returns an array of the given size filled with
     * nulls.
     */
    public static final Parcelable.Creator<SearchRequest> CREATOR = new Parcelable.Creator<SearchRequest>() {
        @Override
        public SearchRequest createFromParcel(Parcel in) {
            return new SearchRequest(in);
        }

        @Override
        public SearchRequest[] newArray(int size) {
            return new SearchRequest[size];
        }
    };
}

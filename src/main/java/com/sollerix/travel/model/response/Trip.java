/*
 * Booked-trip record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Lombok generates a setter for each field and toString from the class-level
 * annotations, and a getter from the @Getter on each field. writeToParcel writes only the String
 * fields. The protected Parcel constructor, reached through CREATOR, reads them back. The six
 * Object-typed fields never enter the parcel, so on the receiving side they are null even when the
 * sender had values.
 */
package com.sollerix.travel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
public class Trip implements Parcelable {

    @SerializedName("booking_global_id")
    @Expose
    @Getter
    private String bookingGlobalId;
    @SerializedName("con_pnr_no")
    @Expose
    @Getter
    private String conPnrNo;
    @SerializedName("pnr_no")
    @Expose
    @Getter
    private String pnrNo;
    /**
     * Object-typed, like several fields below, so Gson stores whatever JSON value arrives (string,
     * number, map, list or null); such fields are lost when the Trip is parcelled.
     */
    @SerializedName("GDS_PNR")
    @Expose
    @Getter
    private Object gDSPNR;
    @SerializedName("leadpax")
    @Expose
    @Getter
    private String leadpax;
    @SerializedName("booking_status")
    @Expose
    @Getter
    private String bookingStatus;
    @SerializedName("booking_flight_id")
    @Expose
    @Getter
    private String bookingFlightId;
    @SerializedName("origin")
    @Expose
    @Getter
    private String origin;
    @SerializedName("destination")
    @Expose
    @Getter
    private String destination;
    @SerializedName("origin_airport")
    @Expose
    @Getter
    private String originAirport;
    @SerializedName("destination_airport")
    @Expose
    @Getter
    private String destinationAirport;
    @SerializedName("outward_stops")
    @Expose
    @Getter
    private String outwardStops;
    @SerializedName("inward_stops")
    @Expose
    @Getter
    private Object inwardStops;
    @SerializedName("mode")
    @Expose
    @Getter
    private String mode;
    @SerializedName("outward_duration")
    @Expose
    @Getter
    private String outwardDuration;
    @SerializedName("inward_duration")
    @Expose
    @Getter
    private Object inwardDuration;
    @SerializedName("total_amount")
    @Expose
    @Getter
    private String totalAmount;
    @SerializedName("api_currency")
    @Expose
    @Getter
    private String apiCurrency;
    @SerializedName("outward_departure")
    @Expose
    @Getter
    private String outwardDeparture;
    @SerializedName("outward_arrival")
    @Expose
    @Getter
    private String outwardArrival;
    @SerializedName("inward_depature")
    @Expose
    @Getter
    private String inwardDepature;
    @SerializedName("inward_arrival")
    @Expose
    @Getter
    private String inwardArrival;
    @SerializedName("airline")
    @Expose
    @Getter
    private Object airline;
    @SerializedName("airline_code")
    @Expose
    @Getter
    private String airlineCode;
    @SerializedName("outward_departure_time")
    @Expose
    @Getter
    private String outwardDepartureTime;
    @SerializedName("outward_arrival_time")
    @Expose
    @Getter
    private String outwardArrivalTime;
    @SerializedName("inward_depature_time")
    @Expose
    @Getter
    private Object inwardDepatureTime;
    @SerializedName("inward_arrival_time")
    @Expose
    @Getter
    private Object inwardArrivalTime;
    /**
     * Bound to encoded_pnr_no; Lombok exposes it as getEncodedPnrno, following the field name and
     * not the key.
     */
    @SerializedName("encoded_pnr_no")
    @Expose
    @Getter
    private String encodedPnrno;


    /**
     * No-arg constructor for building a Trip directly; Gson also uses an available no-arg
     * constructor to create the instance before setting fields.
     */
    public Trip() {}

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, with no file descriptors.
        return 0;
    }

    /**
     * Parcelling part - for passing object through intent
     */

    public static final Creator<Trip> CREATOR = new Creator<Trip>() {
        // Delegates to the protected Parcel constructor, which must consume exactly the sequence
        // of values that writeToParcel produced.
        @Override
        public Trip createFromParcel(Parcel parcel) {
            return new Trip(parcel);
        }

        @Override
        public Trip[] newArray(int i) {
            // Returns an array of the requested size filled with nulls, as
            // Parcelable.Creator.newArray expects.
            return new Trip[i];
        }
    };


    // Object-typed fields are not parcelled; reads below must follow the same order.
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Null Strings are fine here: Parcel.writeString records the null and readString returns
        // null, so unset fields come back as null.
        parcel.writeString(bookingGlobalId);
        parcel.writeString(conPnrNo);
        parcel.writeString(pnrNo);
        parcel.writeString(leadpax);
        parcel.writeString(bookingStatus);
        parcel.writeString(bookingFlightId);
        parcel.writeString(origin);
        parcel.writeString(destination);
        parcel.writeString(originAirport);
        parcel.writeString(destinationAirport);
        parcel.writeString(outwardStops);
        parcel.writeString(mode);
        parcel.writeString(outwardDuration);
        parcel.writeString(totalAmount);
        parcel.writeString(apiCurrency);
        parcel.writeString(outwardDeparture);
        parcel.writeString(outwardArrival);
        parcel.writeString(inwardDepature);
        parcel.writeString(inwardArrival);
        parcel.writeString(airlineCode);
        parcel.writeString(outwardDepartureTime);
        parcel.writeString(outwardArrivalTime);
        // encodedPnrno is written last. If the constructor read one extra string after pnrNo,
        // leadpax would receive bookingStatus's value, and every later field would shift by one.
        parcel.writeString(encodedPnrno);

    }

    /**
     * Protected, so outside the package and subclasses a Trip is rebuilt from a parcel only
     * through CREATOR. The Object fields are not read here and keep their default null.
     */
    protected Trip(Parcel parcel) {

        bookingGlobalId = parcel.readString();
        conPnrNo = parcel.readString();
        pnrNo = parcel.readString();
        leadpax = parcel.readString();
        bookingStatus = parcel.readString();
        bookingFlightId = parcel.readString();
        origin = parcel.readString();
        destination = parcel.readString();
        originAirport = parcel.readString();
        destinationAirport = parcel.readString();
        outwardStops = parcel.readString();
        mode = parcel.readString();
        outwardDuration = parcel.readString();
        totalAmount = parcel.readString();
        apiCurrency = parcel.readString();
        outwardDeparture = parcel.readString();
        outwardArrival = parcel.readString();
        inwardDepature = parcel.readString();
        inwardArrival = parcel.readString();
        airlineCode = parcel.readString();
        outwardDepartureTime = parcel.readString();
        outwardArrivalTime = parcel.readString();
        encodedPnrno = parcel.readString();

    }

}

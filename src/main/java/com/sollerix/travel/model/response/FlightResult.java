/*
 * Describes one flight search result that Gson builds from JSON and that Android passes between
 * components as a Parcelable. Gson can fill all seven fields, including the summary list and the
 * nested details lists, but a Parcel carries only the five string fields: writeToParcel writes
 * them and the Parcel constructor reads them back in the same order. The hand-written getters and
 * setters take the place of Lombok's, because Lombok skips any accessor that already exists.
 */
package com.sollerix.travel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class FlightResult implements Parcelable{

    @Expose
    @SerializedName("flight_id")
    private String flightId;

    @Expose
    @SerializedName("session_id")
    private String sessionId;

    @Expose
    @SerializedName("airline")
    private String airline;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Summary and details are never written to a Parcel, so an instance rebuilt through CREATOR
     * has both set to null.
     */
    @Expose
    @SerializedName("summary")
    private List<Summary> summary = null;

    @Expose
    @SerializedName("details")
    private List<List<Detail>> details = null;


    /**
     * Reads flightId, sessionId, airline, amount and currency in exactly the order writeToParcel
     * writes them; reordering either side shifts every value into the wrong field.
     */
    protected FlightResult(Parcel in) {
        flightId = in.readString();
        sessionId = in.readString();
        airline = in.readString();
        amount = in.readString();
        currency = in.readString();
    }

    public String getFlightId(){
        return flightId;
    }

    public void setFlightId(String flightId){
        this.flightId = flightId;
    }

    public String getSessionId(){
        return sessionId;
    }

    public void setSessionId(String sessionId){
        this.sessionId = sessionId;
    }

    public String getAirline(){
        return airline;
    }

    public void setAirline(String airline){
        this.airline = airline;
    }

    public String getAmount(){
        return amount;
    }

    public void setAmount(String amount){
        this.amount = amount;
    }

    public String getCurrency(){
        return currency;
    }

    public void setCurrency(String currency){
        this.currency = currency;
    }

    public List<Summary> getSummary() {
        return summary;
    }

    public void setSummary(List<Summary> summary) {
        this.summary = summary;
    }

    public List<List<Detail>> getDetails() {
        return details;
    }

    public void setDetails(List<List<Detail>> details) {
        this.details = details;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling, and it must
     * be a public static field with exactly this name.
     */
    public static final Creator<FlightResult> CREATOR = new Creator<FlightResult>() {
        @Override
        public FlightResult createFromParcel(Parcel in) {
            return new FlightResult(in);
        }

        @Override
        public FlightResult[] newArray(int size) {
            return new FlightResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(flightId);
        parcel.writeString(sessionId);
        parcel.writeString(airline);
        parcel.writeString(amount);
        parcel.writeString(currency);
    }
}

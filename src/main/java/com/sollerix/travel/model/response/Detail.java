/*
 * Holds one leg of a connection as Gson reads it: its origin and destination airports, plus
 * departure and arrival dates and times kept as the server's text, unparsed.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One leg of a connection; FlightResult.details holds a list of legs per direction.
 */
@ToString
@Getter
@Setter
public class Detail {

    @Expose
    @SerializedName("origin")
    private String origin;

    @Expose
    @SerializedName("destination")
    private String destination;

    /**
     * Date and time come under separate keys, so a leg's moment is split across two strings.
     */
    @Expose
    @SerializedName("departure_date")
    private String departureDate;

    @Expose
    @SerializedName("departure_time")
    private String departureTime;

    @Expose
    @SerializedName("arrival_date")
    private String arrivalDate;

    @Expose
    @SerializedName("arrival_time")
    private String arrivalTime;
}

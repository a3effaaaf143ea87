package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One direction of a flight result (outbound first, then inbound for a round trip), from its
 * first departure to its last arrival. stop counts the connections; its legs are in
 * FlightResult.details.
 */
@ToString
@Getter
@Setter
public class Summary {

    @Expose
    @SerializedName("airline_name")
    private String airlineName;

    @Expose
    @SerializedName("marketing_carrier")
    private String marketingCarrier;

    @Expose
    @SerializedName("flight_number")
    private String flightNumber;

    @Expose
    @SerializedName("origin")
    private String origin;

    @Expose
    @SerializedName("destination")
    private String destination;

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

    /**
     * Total travel time as text, e.g. "5h 40m".
     */
    @Expose
    @SerializedName("final_duration")
    private String finalDuration;

    @Expose
    @SerializedName("stop")
    private int stop;
}

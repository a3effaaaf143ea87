package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One airline of a flight search reply, with its lowest fare among the results (the filter strip
 * above the results).
 */
@ToString
@Getter
@Setter
public class AirlineDatum {

    @Expose
    @SerializedName("airline")
    private String airline;

    @Expose
    @SerializedName("airline_code")
    private String airlineCode;

    @Expose
    @SerializedName("min_rate")
    private String minRate;
}

/*
 * Holds a single airport code for a connecting-airport filter, read by Gson from the airport_code
 * key, with hand-written accessors instead of Lombok.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConnectingAirportsFilter  {

    /**
     * Expose only takes effect in a Gson built to exclude unannotated fields.
     */
    @SerializedName("airport_code")
    @Expose
    private String airportCode;

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

}

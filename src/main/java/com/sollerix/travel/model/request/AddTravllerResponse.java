/*
 * Gson model for the add-traveller reply: a numeric status, gateway and error URLs, and trip
 * details.
 */
package com.sollerix.travel.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class AddTravllerResponse {
    /**
     * status is an Integer, not an int, so a missing status stays null, and unboxing it without a
     * null check throws.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * The keys GateURL and ErrorURL are capitalized on the wire and must stay that way.
     */
    @SerializedName("GateURL")
    @Expose
    private String gateURL;
    @SerializedName("ErrorURL")
    @Expose
    private String errorURL;
    @SerializedName("details")
    @Expose
    private AddTravelerTripDetails details;
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setGateURL(String gateURL) {
        this.gateURL = gateURL;
    }

    public void setErrorURL(String errorURL) {
        this.errorURL = errorURL;
    }

    public void setDetails(AddTravelerTripDetails details) {
        this.details = details;
    }


}

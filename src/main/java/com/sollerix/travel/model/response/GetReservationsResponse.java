/*
 * Holds a reservations reply: a success flag and the list of Trip entries.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class GetReservationsResponse {

    /**
     * A boxed Boolean, so it is null rather than false when the key is missing.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;

    @Expose
    @SerializedName("trips")
    private List<Trip> trips = null;

}

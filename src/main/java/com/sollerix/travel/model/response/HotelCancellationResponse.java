/*
 * Pairs the cancellation_policy object with a status code from the same reply.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HotelCancellationResponse {

    @Expose
    @SerializedName("cancellation_policy")
    private HotelCancellationPolicy cancelPolicy;

    /**
     * A primitive int, so a missing status key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("status")
    private int status;
}

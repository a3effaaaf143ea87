/*
 * Holds a hotel's cancellation policy text and payment charge as strings; implementing
 * Serializable lets it go through Java serialization, for example as a Serializable Bundle extra.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HotelCancellationPolicy implements Serializable {

    @Expose
    @SerializedName("cancel_policy")
    private String cancelPolicy;

    @Expose
    @SerializedName("payment_charge")
    private String paymentCharge;
}

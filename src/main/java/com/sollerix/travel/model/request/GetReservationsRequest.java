package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Body of the customer's flight and hotel bookings lists: the customer is found by email and
 * by phone number (country code and number joined, e.g. "2526155501").
 */
@ToString
@Getter
@Setter
public class GetReservationsRequest {

    @SerializedName("email")
    private String email;

    @SerializedName("phone_number")
    private String phoneNumber;
}

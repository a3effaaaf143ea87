/*
 * Wraps a hotel bookings reply: a list of HotelBookingDetail entries and a numeric status.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HotelBookingResponse {

    @Expose
    @SerializedName("hotel_booking_details")
    private List<HotelBookingDetail> hotelBookingDetails = null;

    /**
     * A boxed Integer, so a missing status key gives null instead of 0.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
}

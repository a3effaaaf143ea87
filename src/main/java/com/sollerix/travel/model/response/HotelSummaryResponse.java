/*
 * Gson-mapped wrapper for a hotel summary reply, holding a details object, a list of room details,
 * a facilities text and a numeric status under their snake_case keys; setters and getters store
 * and return references without copying.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelSummaryResponse {

    @SerializedName("hotel_details")
    @Expose
    private HotelDetails hotelDetails;
    /**
     * Stays null, not empty, when "hotel_rooms_details" is absent or null.
     */
    @SerializedName("hotel_rooms_details")
    @Expose
    private List<HotelRoomDetails> hotelRoomsDetails = null;
    @SerializedName("hotel_facilities")
    @Expose
    private String hotelFacilities;
    /**
     * Boxed Integer, so an absent status stays null and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public void setHotelDetails(HotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
    }

    public void setHotelFacilities(String hotelFacilities) {
        this.hotelFacilities = hotelFacilities;
    }

    public void setHotelRoomsDetails(List<HotelRoomDetails> hotelRoomsDetails) {
        this.hotelRoomsDetails = hotelRoomsDetails;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public HotelDetails getHotelDetails() {
        return hotelDetails;
    }

    public List<HotelRoomDetails> getHotelRoomsDetails() {
        return hotelRoomsDetails;
    }

    public String getHotelFacilities() {
        return hotelFacilities;
    }

    public Integer getStatus() {
        return status;
    }


}

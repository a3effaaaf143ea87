/*
 * Holds one bookable room option as Gson reads it: booking code, room and total cost, cancellation
 * deadline, penalty and policy, guarantee, start and end time spans, occupancy limits, room count
 * and a url string. Money values and time spans stay Strings, while occupancy limits and the room
 * count are boxed Integers. Java serialization copies every field, including the nested
 * cancellationPolicy object. No serialVersionUID is declared, so one is derived from the class
 * shape, and changing the fields makes previously serialized copies unreadable.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * This is a Gson model for one room option. Unlike HotelDetails it is not Parcelable; it is
 * Serializable, so a list of rooms can go into a Bundle.
 */
public class HotelRoomDetails implements Serializable {

    @Expose
    @SerializedName("api_temp_hotel_id")
    private String apiTempHotelId;
    @Expose
    @SerializedName("booking_code")
    private String bookingCode;
    /**
     * The JSON keys, including cancellation_dealine, rate_discittion and the camelCase
     * startTimeSpan and endTimeSpan, must match the server's spelling exactly; changing one here
     * would leave that field null.
     */
    @Expose
    @SerializedName("cancellation_dealine")
    private String cancellationDealine;
    @Expose
    @SerializedName("cancellation_penalty")
    private String cancellationPenalty;
    /**
     * Java serialization writes this nested object too, so HotelCancellationPolicy must itself be
     * Serializable; otherwise writing a room with a non-null policy throws
     * NotSerializableException.
     */
    @Expose
    @SerializedName("cancellation_policy")
    private HotelCancellationPolicy cancellationPolicy;
    @Expose
    @SerializedName("endTimeSpan")
    private String endTimeSpan;
    @Expose
    @SerializedName("guarantee")
    private String guarantee;
    /**
     * Boxed so a missing key stays null; unboxing the getter result into an int when the key was
     * absent throws NullPointerException.
     */
    @Expose
    @SerializedName("max_occupancy_adult")
    private Integer maxOccupancyAdult;
    @Expose
    @SerializedName("max_occupancy_child")
    private Integer maxOccupancyChild;
    /**
     * Gson fills List fields with an ArrayList, which is Serializable; a list passed to the setter
     * must be serializable too for the room to serialize.
     */
    @Expose
    @SerializedName("rate_discittion")
    private List<String> rateDiscittion = null;
    @Expose
    @SerializedName("room_cost")
    private String roomCost;
    @Expose
    @SerializedName("rooms_count")
    private Integer roomsCount;
    @Expose
    @SerializedName("startTimeSpan")
    private String startTimeSpan;
    @Expose
    @SerializedName("total_cost")
    private String totalCost;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Setters store values as given, with no checks or copying.
     */
    public void setApiTempHotelId(String apiTempHotelId) {
        this.apiTempHotelId = apiTempHotelId;
    }
    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }
    public void setCancellationDealine(String cancellationDealine) {
        this.cancellationDealine = cancellationDealine;
    }
    public void setCancellationPenalty(String cancellationPenalty) {
        this.cancellationPenalty = cancellationPenalty;
    }
    public void setCancellationPolicy(HotelCancellationPolicy cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }
    public void setEndTimeSpan(String endTimeSpan) {
        this.endTimeSpan = endTimeSpan;
    }
    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }
    public void setMaxOccupancyAdult(Integer maxOccupancyAdult) {
        this.maxOccupancyAdult = maxOccupancyAdult;
    }
    public void setMaxOccupancyChild(Integer maxOccupancyChild) {
        this.maxOccupancyChild = maxOccupancyChild;
    }
    public void setRateDiscittion(List<String> rateDiscittion) {
        this.rateDiscittion = rateDiscittion;
    }
    public void setRoomCost(String roomCost) {
        this.roomCost = roomCost;
    }
    public void setRoomsCount(Integer roomsCount) {
        this.roomsCount = roomsCount;
    }
    public void setStartTimeSpan(String startTimeSpan) {
        this.startTimeSpan = startTimeSpan;
    }
    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public String getBookingCode() {
        return bookingCode;
    }
    public List<String> getRateDiscittion() {
        return rateDiscittion;
    }
    public String getTotalCost() {
        return totalCost;
    }
    public String getRoomCost() {
        return roomCost;
    }
    public String getApiTempHotelId() {
        return apiTempHotelId;
    }
    public String getUrl() {
        return url;
    }
    public Integer getMaxOccupancyAdult() {
        return maxOccupancyAdult;
    }
    public Integer getMaxOccupancyChild() {
        return maxOccupancyChild;
    }
    public Integer getRoomsCount() {
        return roomsCount;
    }
    public String getCancellationDealine() {
        return cancellationDealine;
    }
    public String getCancellationPenalty() {
        return cancellationPenalty;
    }
    public String getGuarantee() {
        return guarantee;
    }
    public String getStartTimeSpan() {
        return startTimeSpan;
    }
    public String getEndTimeSpan() {
        return endTimeSpan;
    }
    public HotelCancellationPolicy getCancellationPolicy() {
        return cancellationPolicy;
    }
}

/*
 * Carries one hotel booking's details, filled by Gson from JSON and passed between Android
 * components as a Parcelable. All fourteen fields are strings, and the Parcel constructor reads
 * them back in the same order writeToParcel writes them, so a parcelled copy keeps every field.
 * The explicit getters and setters take the place of Lombok's, which are not generated when a
 * method with the same name already exists.
 */
package com.sollerix.travel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HotelBookingDetail implements Parcelable{

    /**
     * Expose matters only for a Gson built to exclude unannotated fields; every field here carries
     * it, so such a Gson still reads all of them.
     */
    @Expose
    @SerializedName("hotel_name")
    private String hotelName;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("checkin")
    private String checkin;

    @Expose
    @SerializedName("checkout")
    private String checkout;

    @Expose
    @SerializedName("booking_date")
    private String bookingDate;

    @Expose
    @SerializedName("pnr_no")
    private String pnrNo;

    @Expose
    @SerializedName("parent_pnr_no")
    private String parentPnrNo;

    @Expose
    @SerializedName("confirmation_no")
    private String confirmationNo;

    @Expose
    @SerializedName("booking_status")
    private String bookingStatus;

    @Expose
    @SerializedName("lead_pax")
    private String leadPax;

    /**
     * The total is kept as the string the server sent, so it must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    @Expose
    @SerializedName("ratings")
    private String ratings;

    @Expose
    @SerializedName("encoded_pnr")
    private String encodedPnr;

    /**
     * Plain pass-through accessors: none of them validates or converts, so a null from a missing
     * JSON key goes straight to the caller.
     */
    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public String getCheckout() {
        return checkout;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getPnrNo() {
        return pnrNo;
    }

    public void setPnrNo(String pnrNo) {
        this.pnrNo = pnrNo;
    }

    public String getParentPnrNo() {
        return parentPnrNo;
    }

    public void setParentPnrNo(String parentPnrNo) {
        this.parentPnrNo = parentPnrNo;
    }

    public String getConfirmationNo() {
        return confirmationNo;
    }

    public void setConfirmationNo(String confirmationNo) {
        this.confirmationNo = confirmationNo;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getLeadPax() {
        return leadPax;
    }

    public void setLeadPax(String leadPax) {
        this.leadPax = leadPax;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRatings() {
        return ratings;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public String getEncodedPnr() {
        return encodedPnr;
    }

    public void setEncodedPnr(String encodedPnr) {
        this.encodedPnr = encodedPnr;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is a contract with the Parcel constructor below: fourteen strings,
        // hotelName first and encodedPnr last, so any new field must be added at the same position
        // on both sides.
        parcel.writeString(hotelName);
        parcel.writeString(address);
        parcel.writeString(city);
        parcel.writeString(checkin);
        parcel.writeString(checkout);
        parcel.writeString(bookingDate);
        parcel.writeString(pnrNo);
        parcel.writeString(parentPnrNo);
        parcel.writeString(confirmationNo);
        parcel.writeString(bookingStatus);
        parcel.writeString(leadPax);
        parcel.writeString(totalAmount);
        parcel.writeString(ratings);
        parcel.writeString(encodedPnr);
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild a single booking, or to
     * allocate an array of them, when unparcelling.
     */
    public static final Creator<HotelBookingDetail> CREATOR = new Creator<HotelBookingDetail>() {
        @Override
        public HotelBookingDetail createFromParcel(Parcel in) {
            return new HotelBookingDetail(in);
        }

        @Override
        public HotelBookingDetail[] newArray(int size) {
            return new HotelBookingDetail[size];
        }
    };

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so one is
     * declared here for code and libraries such as Gson that create instances without arguments.
     */
    public HotelBookingDetail() {
    }

    /**
     * Each readString takes the next value written by writeToParcel, so this sequence must match
     * that method line for line; a null written there is read back as null.
     */
    protected HotelBookingDetail(Parcel in) {
        hotelName = in.readString();
        address = in.readString();
        city = in.readString();
        checkin = in.readString();
        checkout = in.readString();
        bookingDate = in.readString();
        pnrNo = in.readString();
        parentPnrNo = in.readString();
        confirmationNo = in.readString();
        bookingStatus = in.readString();
        leadPax = in.readString();
        totalAmount = in.readString();
        ratings = in.readString();
        encodedPnr = in.readString();
    }
}

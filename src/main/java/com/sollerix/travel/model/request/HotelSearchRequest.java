/*
 * Hotel search criteria that travel two ways: Gson turns the annotated fields into JSON for a
 * request, and Parcelable lets the same object pass between Android components. writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order, because a Parcel
 * carries no field names. noOfAdults and noOfChild have neither @Expose nor @SerializedName, so
 * when Gson is set to require @Expose they stay out of the JSON while still crossing the Parcel.
 */
package com.sollerix.travel.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelSearchRequest implements Parcelable {

    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("hotel_checkin")
    private String hotelCheckin;
    @Expose
    @SerializedName("hotel_checkout")
    private String hotelCheckout;
    @Expose
    @SerializedName("rooms")
    private String rooms;
    @SerializedName("childAge_1")
    @Expose
    private String childAge1;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("adult")
    @Expose
    private List<String> adult = null;
    @SerializedName("child")
    @Expose
    private List<String> child = null;

    /**
     * The counts are nullable Integers; the Parcel code marks each with a presence byte so that
     * null survives the round trip.
     */
    private Integer noOfAdults;
    private Integer noOfChild;

    public void setCity(String city) {
        this.city = city;
    }

    public void setHotelCheckin(String hotelCheckin) {
        this.hotelCheckin = hotelCheckin;
    }

    public void setHotelCheckout(String hotelCheckout) {
        this.hotelCheckout = hotelCheckout;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    public void setAdult(List<String> adult) {
        this.adult = adult;
    }

    public void setChild(List<String> child) {
        this.child = child;
    }

    public String getCity() {
        return city;
    }

    public String getHotelCheckin() {
        return hotelCheckin;
    }

    public String getHotelCheckout() {
        return hotelCheckout;
    }

    public String getRooms() {
        return rooms;
    }

    public HotelSearchRequest() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them; a reordered or missing read shifts
     * every later value.
     */
    public HotelSearchRequest(Parcel in) {
        city = in.readString();
        hotelCheckin = in.readString();
        hotelCheckout = in.readString();
        rooms = in.readString();
        // A list written as null comes back as null from createStringArrayList, not as an empty
        // list.
        adult = in.createStringArrayList();
        child = in.createStringArrayList();
        childAge1 = in.readString();
        country = in.readString();
        // Presence byte: 0 means null; otherwise an int follows. For noOfAdults = 2 the writer
        // emits 1 and then 2, and this branch reads 2 back.
        if (in.readByte() == 0) {
            noOfAdults = null;
        } else {
            noOfAdults = in.readInt();
        }
        if (in.readByte() == 0) {
            noOfChild = null;
        } else {
            noOfChild = in.readInt();
        }
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a Parcel, so it must
     * stay public and static under this name.
     */
    public static final Creator<HotelSearchRequest> CREATOR = new Creator<HotelSearchRequest>() {
        @Override
        public HotelSearchRequest createFromParcel(Parcel in) {
            return new HotelSearchRequest(in);
        }

        @Override
        public HotelSearchRequest[] newArray(int size) {
            return new HotelSearchRequest[size];
        }
    };

    public void setChildAge1(String childAge1) {
        this.childAge1 = childAge1;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<String> getAdult() {
        return adult;
    }

    public List<String> getChild() {
        return child;
    }


    public String getChildAge1() {
        return childAge1;
    }

    public String getCountry() {
        return country;
    }


    public Integer getNoOfAdults() {
        return noOfAdults;
    }

    public void setNoOfAdults(Integer noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public Integer getNoOfChild() {
        return noOfChild;
    }

    public void setNoOfChild(Integer noOfChild) {
        this.noOfChild = noOfChild;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(hotelCheckin);
        dest.writeString(hotelCheckout);
        dest.writeString(rooms);
        dest.writeStringList(adult);
        dest.writeStringList(child);
        dest.writeString(childAge1);
        dest.writeString(country);
        // writeInt takes an int, so unboxing a null Integer would throw; the 0 byte records null
        // instead.
        if (noOfAdults == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfAdults);
        }
        if (noOfChild == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfChild);
        }
    }
}

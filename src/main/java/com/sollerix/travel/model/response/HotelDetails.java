/*
 * Carries the full detail record of one hotel, filled by Gson from JSON whose keys are given by
 * each field's SerializedName, and copied between Android components through Parcel. Every scalar
 * value, including coordinates, costs, ratings and guest counts, is held as a String with no
 * parsing or checks, so callers must convert and validate. The Parcel path pairs the protected
 * constructor with writeToParcel, and the two must handle the same fields in the same order. The
 * completeDescription list takes part only in the Gson path and is not carried across a Parcel.
 */
package com.sollerix.travel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelDetails implements Parcelable {

    /**
     * Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; then a field lacking it would be neither read nor
     * written. A JSON key absent from the reply leaves its field null.
     */
    @Expose
    @SerializedName("hotel_name")
    private String hotelName;
    @Expose
    @SerializedName("hotel_address")
    private String hotelAddress;
    @Expose
    @SerializedName("city_code")
    private String cityCode;
    @Expose
    @SerializedName("hotel_rooms")
    private String hotelRooms;
    @Expose
    @SerializedName("long_text_description")
    private String longTextDescription;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("rate")
    private String rate;
    @Expose
    @SerializedName("amenity")
    private String amenity;
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    @Expose
    @SerializedName("hotel_type")
    private String hotelType;
    @Expose
    @SerializedName("adult")
    private String adult;
    @Expose
    @SerializedName("child")
    private String child;
    @Expose
    @SerializedName("hotel_code")
    private String hotelCode;
    @Expose
    @SerializedName("hotel_image")
    private String hotelImage;
    /**
     * newLat and newLong are separate keys from latitude and longitude; nothing here relates the
     * two pairs or falls back from one to the other, and both pairs are parcelled.
     */
    @Expose
    @SerializedName("new_lat")
    private String newLat;
    @Expose
    @SerializedName("new_long")
    private String newLong;
    @Expose
    @SerializedName("total_hotel_cost")
    private String totalHotelCost;
    @Expose
    @SerializedName("star_ratings")
    private String starRatings;
    /**
     * Stays null, not empty, when the JSON has no amenities_list key, so callers iterating it must
     * check for null first.
     */
    @Expose
    @SerializedName("amenities_list")
    private List<String> amenitiesList = null;
    @Expose
    @SerializedName("no_of_night")
    private String noOfNight;
    @Expose
    @SerializedName("guest_room_images")
    private List<String> guestRoomImages = null;

    /**
     * Has a HotelDescription element type and is left out of both writeToParcel and the Parcel
     * constructor, so an instance rebuilt by CREATOR has this field null even if the sent one held
     * descriptions.
     */
    @Expose
    @SerializedName("complete_description")
    private List<HotelDescription> completeDescription;

    /**
     * Setters assign directly with no checks; the list setters store the caller's list itself, so
     * later changes to that list show through the getters and in what is written to a Parcel.
     */
    public void setAdult(String adult) {
        this.adult = adult;
    }
    public void setAmenitiesList(List<String> amenitiesList) {
        this.amenitiesList = amenitiesList;
    }
    public void setAmenity(String amenity) {
        this.amenity = amenity;
    }
    public void setChild(String child) {
        this.child = child;
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public void setCompleteDescription(List<HotelDescription> completeDescription) {
        this.completeDescription = completeDescription;
    }
    public void setGuestRoomImages(List<String> guestRoomImages) {
        this.guestRoomImages = guestRoomImages;
    }
    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }
    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }
    public void setHotelImage(String hotelImage) {
        this.hotelImage = hotelImage;
    }
    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }
    public void setHotelRooms(String hotelRooms) {
        this.hotelRooms = hotelRooms;
    }
    public void setHotelType(String hotelType) {
        this.hotelType = hotelType;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public void setLongTextDescription(String longTextDescription) {
        this.longTextDescription = longTextDescription;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public void setNewLat(String newLat) {
        this.newLat = newLat;
    }
    public void setNewLong(String newLong) {
        this.newLong = newLong;
    }
    public void setNoOfNight(String noOfNight) {
        this.noOfNight = noOfNight;
    }
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
    public void setRate(String rate) {
        this.rate = rate;
    }
    public void setStarRatings(String starRatings) {
        this.starRatings = starRatings;
    }
    public void setTotalHotelCost(String totalHotelCost) {
        this.totalHotelCost = totalHotelCost;
    }

    public String getHotelName() {
        return hotelName;
    }
    public String getHotelAddress() {
        return hotelAddress;
    }
    public String getCityCode() {
        return cityCode;
    }
    public String getHotelRooms() {
        return hotelRooms;
    }
    public String getLongTextDescription() {
        return longTextDescription;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public String getRate() {
        return rate;
    }
    public String getAmenity() {
        return amenity;
    }
    public String getPhoneNumber() {
        return phoneNumber;
    }
    public String getCityName() {
        return cityName;
    }
    public String getPostalCode() {
        return postalCode;
    }
    public String getHotelType() {
        return hotelType;
    }
    public String getAdult() {
        return adult;
    }
    public String getChild() {
        return child;
    }
    public String getHotelCode() {
        return hotelCode;
    }
    public String getHotelImage() {
        return hotelImage;
    }
    public String getNewLat() {
        return newLat;
    }
    public String getNewLong() {
        return newLong;
    }
    public String getTotalHotelCost() {
        return totalHotelCost;
    }
    public String getStarRatings() {
        return starRatings;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, since a Parcel carries no field
     * names; adding, removing or reordering one read without the matching write shifts every later
     * value, for example if the hotelAddress read were dropped, the written address would land in
     * cityCode and each following field would take its predecessor's value.
     */
    protected HotelDetails(Parcel in) {
        hotelName = in.readString();
        hotelAddress = in.readString();
        cityCode = in.readString();
        hotelRooms = in.readString();
        longTextDescription = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        rate = in.readString();
        amenity = in.readString();
        phoneNumber = in.readString();
        cityName = in.readString();
        postalCode = in.readString();
        hotelType = in.readString();
        adult = in.readString();
        child = in.readString();
        hotelCode = in.readString();
        hotelImage = in.readString();
        newLat = in.readString();
        newLong = in.readString();
        totalHotelCost = in.readString();
        starRatings = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so an absent
        // list survives the round trip as null rather than becoming empty.
        amenitiesList = in.createStringArrayList();
        noOfNight = in.readString();
        guestRoomImages = in.createStringArrayList();
    }

    public List<String> getAmenitiesList() {
        return amenitiesList;
    }
    public String getNoOfNight() {
        return noOfNight;
    }
    public List<String> getGuestRoomImages() {
        return guestRoomImages;
    }
    public List<HotelDescription> getCompleteDescription() {
        return completeDescription;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so it
     * must keep that name; it simply delegates to the protected Parcel constructor.
     */
    public static final Creator<HotelDetails> CREATOR = new Creator<HotelDetails>() {
        @Override
        public HotelDetails createFromParcel(Parcel in) {
            return new HotelDetails(in);
        }

        @Override
        public HotelDetails[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new HotelDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors, which fits since only strings and
        // string lists are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 21 strings, then amenitiesList, noOfNight and guestRoomImages; a new field must
        // be added here and in the Parcel constructor at the same position.
        dest.writeString(hotelName);
        dest.writeString(hotelAddress);
        dest.writeString(cityCode);
        dest.writeString(hotelRooms);
        dest.writeString(longTextDescription);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(rate);
        dest.writeString(amenity);
        dest.writeString(phoneNumber);
        dest.writeString(cityName);
        dest.writeString(postalCode);
        dest.writeString(hotelType);
        dest.writeString(adult);
        dest.writeString(child);
        dest.writeString(hotelCode);
        dest.writeString(hotelImage);
        dest.writeString(newLat);
        dest.writeString(newLong);
        dest.writeString(totalHotelCost);
        dest.writeString(starRatings);
        // writeStringList records a null list distinctly from an empty one, and writes each
        // element as a string.
        dest.writeStringList(amenitiesList);
        dest.writeString(noOfNight);
        dest.writeStringList(guestRoomImages);
    }
}

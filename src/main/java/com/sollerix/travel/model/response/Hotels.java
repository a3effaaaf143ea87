/*
 * Gson-mapped wrapper whose only content is the list under "hotels_cities"; that list stays null
 * when the key is absent.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Hotels {

    @SerializedName("hotels_cities")
    @Expose
    private List<HotelsCity> hotelsCities = null;

    public void setHotelsCities(List<HotelsCity> hotelsCities) {
        this.hotelsCities = hotelsCities;
    }

    public List<HotelsCity> getHotelsCities() {
        return hotelsCities;
    }
}

package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A hotel destination: a city named by its airport, with the same keys as Airports. The id
 * (key airport_id, a whole number) keys the destination list; HotelDestinations caches it as text.
 */
@ToString
@Getter
@Setter
public class HotelsCity {

    @Expose
    @SerializedName("airport_id")
    private int id;

    @Expose
    @SerializedName("airport_code")
    private String airportCode;

    @Expose
    @SerializedName("airport_name")
    private String airportName;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("city_code")
    private String cityCode;

    @Expose
    @SerializedName("airport_city")
    private String airportCity;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("continent")
    private String continent;
}

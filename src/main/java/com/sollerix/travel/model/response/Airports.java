/*
 * Carries one airport record as Gson maps it from JSON, binding each snake_case key to a camelCase
 * field, with Lombok generating accessors and toString.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class Airports {

    @SerializedName("airport_id")
    private String airportId;

    @SerializedName("airport_code")
    private String airportCode;

    @SerializedName("airport_name")
    private String airportName;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("city_code")
    private String cityCode;

    @SerializedName("airport_city")
    private String airportCity;

    /**
     * All eight fields are Strings, so ids and codes arrive as text, and a key missing from the
     * JSON leaves its field null.
     */
    @SerializedName("country")
    private String country;

    @SerializedName("continent")
    private String continent;
}

package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One entry of Countries. countryCode is the dialling code without "+", e.g. "252".
 */
@ToString
@Getter
@Setter
public class CountryDetails {

    @SerializedName("country_name")
    private String countryName;

    @SerializedName("country_code")
    private String countryCode;
}

package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One country of the phone-code list: countryCode is the dialling code (e.g. "+252"; callers drop
 * the "+"), isoCountryCode the two-letter ISO code (e.g. "SO") that the states list is asked by.
 */
@ToString
@Getter
@Setter
public class CountryWithPhoneCodeResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("iso_country_code")
    private String isoCountryCode;
}

/*
 * Holds one city name, read by Gson from a cities reply's "name" key.
 */
package com.sollerix.travel.service;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One city of CountryCityResponse.
 */
@ToString
@Getter
@Setter
public class Cities {

    @SerializedName("name")
    private String name;
}

/*
 * Wraps the countries array of a JSON reply as a list of CountryDetails, with Lombok accessors and
 * toString.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class Countries {

    @SerializedName("countries")
    private List<CountryDetails> countries;



}

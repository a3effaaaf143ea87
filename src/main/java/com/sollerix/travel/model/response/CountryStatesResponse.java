/*
 * Pairs a country id with its list of States, as Gson reads them from the country_id and states
 * keys.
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
public class CountryStatesResponse {

    @SerializedName("country_id")
    private String countryId;

    @SerializedName("states")
    private List<States> states;

}

/*
 * Gson data holder for the reply of GeneralService.getCitiesList. The JSON keys state_id,
 * country_id and cities map onto the fields through SerializedName, and the accessors only store
 * and return them.
 */
package com.sollerix.travel.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryCityResponse {


    @SerializedName("state_id")
    private String stateId;

    @SerializedName("country_id")
    private String countryId;

    @SerializedName("cities")
    private List<Cities> cities;

    public void setCities(List<Cities> cities){
        this.cities = cities;
    }


    public void setCountryId(String countryId){
        this.countryId = countryId;
    }


    public void setStateId(String stateId){
        this.stateId = stateId;
    }

    public String getCountryId(){
        return countryId;
    }


    public String getStateId(){
        return stateId;
    }


    public List<Cities> getCities(){
        return cities;
    }


}

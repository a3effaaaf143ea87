/*
 * Common fields sent with each request, annotated for both Jackson and Gson, with defaults filled
 * in at construction. The no-arg constructor marks the location as geographical and country-level
 * and takes the country name from stored preferences. The ServiceHeader constructor sets the same
 * two types and the header, but leaves countryName and recieverLocationInfo unset.
 */
package com.sollerix.travel.model.request;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.sollerix.travel.model.common.LocationInfo;
import com.sollerix.travel.model.common.LocationInfoType;
import com.sollerix.travel.model.common.LocationType;
import com.sollerix.travel.model.common.ServiceHeader;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;

/**
 * Jackson leaves out null fields, such as an unset IMSI or sessionId; this annotation has no
 * effect on Gson.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RequestAttributes {

    @SerializedName("deviceId")
    public String deviceId = "";

    @JsonProperty("deviceIdType")
    @SerializedName("deviceIdType")
    public String deviceIdType = "";

    @JsonProperty("IMSI")
    @SerializedName("IMSI")
    public String IMSI;

    @JsonProperty("userType")
    @SerializedName("userType")
    public String userType = "CUSTOMER";

    /**
     * Initialized at declaration so the object already exists when either constructor body writes
     * to its fields.
     */
    @JsonProperty("locationInformation")
    @SerializedName("locationInformation")
    public LocationInfo locationInfo = new LocationInfo();

    @JsonProperty("recieverlocationInformation")
    @SerializedName("recieverlocationInformation")
    public LocationInfo recieverLocationInfo;

    @JsonProperty("sessionId")
    @SerializedName("sessionId")
    public String sessionId;

    @Nullable
    @JsonProperty("serviceHeader")
    @SerializedName("serviceHeader")
    public ServiceHeader serviceHeader;

    public RequestAttributes() {
        locationInfo.locationType = LocationType.GeographicalLocation.getValue();
        locationInfo.locationInfoType = LocationInfoType.Country.getValue();
        locationInfo.countryName = SharedPreferencesWaafi.getInstance().
                getString(SharedPreferencesWaafi.Key.COUNTRY_NAME_STR);
        // Only this constructor creates the receiver location; in the other constructor it stays
        // null, and Jackson omits it.
        recieverLocationInfo = new LocationInfo();
    }

    public RequestAttributes(ServiceHeader serviceHeader) {
        locationInfo.locationType = LocationType.GeographicalLocation.getValue();
        locationInfo.locationInfoType = LocationInfoType.Country.getValue();
        this.serviceHeader = serviceHeader;
    }
}

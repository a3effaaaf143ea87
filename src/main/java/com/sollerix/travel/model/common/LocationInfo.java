/*
 * Carries one location report that Jackson and Gson both map to the same JSON keys, so either
 * library can read or write it. Network codes, coordinates and the IP address are text, while the
 * two int fields hold numeric type codes.
 */
package com.sollerix.travel.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Jackson skips unknown JSON keys here instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationInfo {

    /**
     * Stays 0 when the key is absent; nothing here checks it against an enum.
     */
    @JsonProperty(value = "locationType")
    @SerializedName("locationType")
    public int locationType;

    @JsonProperty(value = "locationInfoType")
    @SerializedName("locationInfoType")
    public int locationInfoType;

    /**
     * Keys come from the annotations, not the Java names: cellid is filled from "cellId", lacid
     * from "LACId" and ipAddress from "ip". Every string field starts as "", so an absent key
     * leaves an empty string, not null.
     */
    @JsonProperty(value = "cellId")
    @SerializedName("cellId")
    public String cellid = "";

    @JsonProperty(value = "LACId")
    @SerializedName("LACId")
    public String lacid = "";

    @JsonProperty(value = "MNC")
    @SerializedName("MNC")
    public String mnc = "";

    @JsonProperty(value = "MCC")
    @SerializedName("MCC")
    public String mcc = "";

    @JsonProperty(value = "MAC")
    @SerializedName("MAC")
    public String mac = "";

    /**
     * Coordinates are strings and must be parsed before any arithmetic.
     */
    @JsonProperty(value = "latitude")
    @SerializedName("latitude")
    public String latitude = "";

    @JsonProperty(value = "longitude")
    @SerializedName("longitude")
    public String longitude = "";

    @JsonProperty(value = "ip")
    @SerializedName("ip")
    public String ipAddress = "";

    /**
     * Has no getter or setter; code reaches it only through the public field.
     */
    @JsonProperty(value = "countryName")
    @SerializedName("countryName")
    public String countryName = "";


    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public int getLocationInfoType() {
        return locationInfoType;
    }

    public void setLocationInfoType(int locationInfoType) {
        this.locationInfoType = locationInfoType;
    }

    public String getCellId() {
        return cellid;
    }

    public void setCellId(String cellId) {
        this.cellid = cellId;
    }

    public String getLACId() {
        return lacid;
    }

    public void setLACId(String LACId) {
        this.lacid = LACId;
    }

    public String getMNC() {
        return mnc;
    }

    public void setMNC(String MNC) {
        this.mnc = MNC;
    }

    public String getMCC() {
        return mcc;
    }

    public void setMCC(String MCC) {
        this.mcc = MCC;
    }

    public String getMAC() {
        return mac;
    }

    public void setMAC(String MAC) {
        this.mac = MAC;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * The setters store the argument as given, so a null passed here replaces the empty default.
     */
    public void setLatitude(String latitude) {

                this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {

                this.longitude = longitude;
    }

    public String getIPAddress() {
        return ipAddress;
    }

    public void setIPAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

}

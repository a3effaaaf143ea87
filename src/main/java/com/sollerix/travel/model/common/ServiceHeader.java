/*
 * Describes one service entry read from JSON whose keys use hyphenated names such as
 * "Service-Name", with Jackson and Gson annotations naming the same key on each field.
 * CustomerServices keys its table by the trimmed serviceName.
 */
package com.sollerix.travel.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceHeader {

    /**
     * Stays 0 if the key is missing.
     */
    @JsonProperty(value = "Product-Id")
    @SerializedName(value = "Product-Id")
    public int productID;

    @JsonProperty(value = "Account-Id")
    @SerializedName(value = "Account-Id")
    public String accountId;

    @JsonProperty(value = "Service-Name")
    @SerializedName(value = "Service-Name")
    public String serviceName;

    @JsonProperty(value = "Service-Id")
    @SerializedName(value = "Service-Id")
    public String serviceId;

    @JsonProperty(value = "Service-Code")
    @SerializedName(value = "Service-Code")
    public String serviceCode;

    /**
     * These four flags are strings, not booleans, and no accepted spelling is fixed here, so a
     * check must compare text.
     */
    @JsonProperty(value = "Is-Multi-Currency-Enabled")
    @SerializedName(value = "Is-Multi-Currency-Enabled")
    public String isMultiCurrencyEnabled;

    @JsonProperty(value = "Valid-For-Unverified-Subs")
    @SerializedName(value = "Valid-For-Unverified-Subs")
    public String validForUnverifiedSubs;

    @JsonProperty(value = "Authorization-Required")
    @SerializedName(value = "Authorization-Required")
    public String authorizationRequired;

    @JsonProperty(value = "Charging-Required")
    @SerializedName(value = "Charging-Required")
    public String chargingRequired;
}

package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;

public class EnrollRequest {
    public EnrollRequest(String subsriberId, String deviceId) {
        this.subsriberId = subsriberId;
        this.deviceId = deviceId;

    }

    /**
     * The Java field is subsriberId but the key is "subscriptionId". Renaming the field is
     * harmless; changing the string changes the wire key.
     */
    @SerializedName("subscriptionId")
    public String subsriberId;

    @SerializedName("deviceId")
    public String deviceId;
}

package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;

public class EnrollRequest {
    public EnrollRequest(String subscriberId, String deviceId) {
        this.subscriberId = subscriberId;
        this.deviceId = deviceId;

    }

    /**
     * The Java field is subscriberId but the key is "subscriptionId". Renaming the field is
     * harmless; changing the string changes the wire key.
     */
    @SerializedName("subscriptionId")
    public String subscriberId;

    @SerializedName("deviceId")
    public String deviceId;
}

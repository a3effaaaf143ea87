package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;

public class EnrollWithOTPRequest extends EnrollRequest {

    /**
     * Sent as "smsActivationCode" alongside the inherited subscriptionId and deviceId keys.
     */
    @SerializedName("smsActivationCode")
    public String smsActivitation;

    public EnrollWithOTPRequest(String subsriberId, String deviceId, String otp) {
        super(subsriberId, deviceId);
        this.smsActivitation = otp;
    }
}

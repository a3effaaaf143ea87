/*
 * Enrollment request that adds the OTP, sent under smsActivationCode, to the parent's subscription
 * and device IDs.
 */
package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;

public class EnrollWithOTPRequest extends EnrollRequest {

    @SerializedName("smsActivationCode")
    public String smsActivationCode;

    public EnrollWithOTPRequest(String subscriberId, String deviceId, String otp) {
        super(subscriberId, deviceId);
        this.smsActivationCode = otp;
    }
}

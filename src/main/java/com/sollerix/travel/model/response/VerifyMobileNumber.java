/*
 * Gson data holder for the verifyMobileNumber object nested in ResponseAttributes. It holds three
 * Boolean flags and one status kept as a string. Lombok's @ToString supplies toString from these
 * fields.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.ToString;

@ToString
public class VerifyMobileNumber {

    /**
     * The flags are boxed Booleans, so each is null when its key is missing. Unboxing a null
     * getter result into a boolean throws NullPointerException, so test a flag with
     * Boolean.TRUE.equals.
     */
    @SerializedName("isSubscriberRegistred")
    @Expose
    private Boolean isSubscriberRegistred;
    @SerializedName("isWaafiEnabled")
    @Expose
    private Boolean isWaafiEnabled;
    @SerializedName("isDeviceVerified")
    @Expose
    private Boolean isDeviceVerified;
    /**
     * Unlike the other three flags this one is a String, so callers compare text values rather
     * than testing a Boolean.
     */
    @SerializedName("isSubscriberActivated")
    @Expose
    private String isSubscriberActivated;

    public void setIsDeviceVerified(Boolean isDeviceVerified) {
        this.isDeviceVerified = isDeviceVerified;
    }

    public void setIsSubscriberActivated(String isSubscriberActivated) {
        this.isSubscriberActivated = isSubscriberActivated;
    }

    public void setIsSubscriberRegistred(Boolean isSubscriberRegistred) {
        this.isSubscriberRegistred = isSubscriberRegistred;
    }

    public void setIsWaafiEnabled(Boolean isWaafiEnabled) {
        this.isWaafiEnabled = isWaafiEnabled;
    }

    public Boolean getIsSubscriberRegistred() {
        return isSubscriberRegistred;
    }

    public Boolean getIsWaafiEnabled() {
        return isWaafiEnabled;
    }

    public Boolean getIsDeviceVerified() {
        return isDeviceVerified;
    }

    public String getIsSubscriberActivated() {
        return isSubscriberActivated;
    }
}

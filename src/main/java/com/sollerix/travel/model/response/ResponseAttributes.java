/*
 * Gson data holder for the responseAttributes object inside ServiceInfo: a result code and reply
 * message as strings, plus the nested VerifyMobileNumber flags. Fields map to the JSON keys in
 * @SerializedName, and the accessors only read and assign.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseAttributes {

    @SerializedName("resultCode")
    @Expose
    private String resultCode;
    @SerializedName("replyMessage")
    @Expose
    private String replyMessage;
    /**
     * Stays null when the reply has no verifyMobileNumber key, so callers must null-check before
     * reading its flags.
     */
    @SerializedName("verifyMobileNumber")
    @Expose
    private VerifyMobileNumber verifyMobileNumber;

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setVerifyMobileNumber(VerifyMobileNumber verifyMobileNumber) {
        this.verifyMobileNumber = verifyMobileNumber;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public VerifyMobileNumber getVerifyMobileNumber() {
        return verifyMobileNumber;
    }
}

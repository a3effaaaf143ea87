/*
 * Adds error text and a nested payload message to the fields shared through WaafiResponse.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

public class EnrollDeviceResponse extends WaafiResponse{

    @SerializedName("error")
    public String error;

    @SerializedName("payload")
    public PayLoad payload;

    class PayLoad {
        @SerializedName("message")
        public String message;
    }

    /**
     * Reports a session timeout only when the inherited replyCode equals 7005; any other code
     * returns false.
     */
    @Override
    public boolean isSessionOut() {
        return replyCode == 7005;
    }
}

/*
 * Device-authorization reply that adds a payload holding an isDeviceIdMatched int, plus an error
 * string.
 */
package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;
import com.sollerix.travel.model.response.WaafiResponse;

public class DeviceAuthorizeResponse extends WaafiResponse {

    @SerializedName("payload")
    public Payload payload;

    @SerializedName("error")
    public String error;

    @Override
    public boolean isSessionOut() {
        // Only reply code 7005 counts as a session timeout for this response.
        return replyCode == 7005;
    }

    public class Payload {
        @SerializedName("isDeviceIdMatched")
        public int isDeviceIdMatched;
    }
}

/*
 * Gson model of the login reply. WaafiSessionManager treats a null error as success, and payload
 * carries the reply message and integer existence flags.
 */
package com.sollerix.travel.core;

import com.google.gson.annotations.SerializedName;

public class WAAFILoginResponse {

    @SerializedName("payload")
    public Payload payload;

    @SerializedName("error")
    public String error;

    public class Payload {
        @SerializedName("replyMessage")
        public String replyMessage;

        @SerializedName("isCustomerExist")
        public int isCustomerExist;

        @SerializedName("isSubscriberExist")
        public int isSubscriberExist;

        /**
         * The JSON key is longer than the field name, so renaming either one breaks the mapping.
         */
        @SerializedName("isSubscriberCallingAccountExist")
        public int isCallingAccountExist;

        @SerializedName("isChatUserExist")
        public int isChatUserExist;
    }
}

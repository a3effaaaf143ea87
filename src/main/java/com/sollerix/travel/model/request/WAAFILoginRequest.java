/*
 * Wraps a subscription id and device id in a nested Payload, so Gson writes them as a "payload"
 * object holding "subscriptionId" and "deviceId". The fields are package-private with no getters,
 * so Gson reads them by reflection and other classes cannot read them back.
 */
package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;

public class WAAFILoginRequest {

    @SerializedName("payload")
    Payload payload;

    public WAAFILoginRequest(Payload payload) {
        this.payload = payload;
    }

    public static class Payload {
        @SerializedName("subscriptionId")
        String subscriptionId;

        @SerializedName("deviceId")
        String deviceId;

        public Payload(String subscriptionId, String deviceId) {
            this.subscriptionId = subscriptionId;
            this.deviceId = deviceId;
        }
    }
}

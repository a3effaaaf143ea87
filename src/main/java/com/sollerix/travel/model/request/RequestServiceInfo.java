/*
 * Adds the shared request attributes under requestAttributes; each new instance builds them with
 * the no-arg constructor, which reads the stored country name.
 */
package com.sollerix.travel.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.sollerix.travel.model.common.ServiceInfo;

public class RequestServiceInfo extends ServiceInfo {

    @JsonProperty("requestAttributes")
    @SerializedName("requestAttributes")
    public RequestAttributes requestAttributes = new RequestAttributes();
}

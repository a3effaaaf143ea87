/*
 * Gson data holder for the serviceInfo object of a VerifyMobileResponse. It holds a service code
 * and name, plus the ResponseAttributes that carry the result code, the reply message and the
 * mobile-number flags. Fields map to the JSON keys in @SerializedName.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceInfo {

    @SerializedName("serviceCode")
    @Expose
    private String serviceCode;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    /**
     * Null when the JSON has no responseAttributes key.
     */
    @SerializedName("responseAttributes")
    @Expose
    private ResponseAttributes responseAttributes;

    public void setResponseAttributes(ResponseAttributes responseAttributes) {
        this.responseAttributes = responseAttributes;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public ResponseAttributes getResponseAttributes() {
        return responseAttributes;
    }
}

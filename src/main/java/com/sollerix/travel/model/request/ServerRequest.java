/*
 * Builds the envelope sent to the server: a schema version, a request id, a creation timestamp,
 * device system info, and a service-info block that holds the request-specific attributes. Both
 * constructors set version "1.0", a random UUID and the current epoch time in milliseconds, so
 * each new instance gets its own id and time. The annotations give each field the same name under
 * Jackson and Gson.
 */
package com.sollerix.travel.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.sollerix.travel.model.common.SystemInfo;

import java.util.UUID;

/**
 * When Jackson reads JSON into this type, it skips unknown properties instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServerRequest {

    @JsonProperty("schemaVersion")
    @SerializedName("schemaVersion")
    public String schemaVersion = "";



    @JsonProperty("requestId")
    @SerializedName("requestId")
    public String requestId = "";

    @JsonProperty("timestamp")
    @SerializedName("timestamp")
    public String timestamp = "";

    @JsonProperty("systemInfo")
    @SerializedName("systemInfo")
    public SystemInfo systemInfo;

    @JsonProperty("serviceInfo")
    @SerializedName("serviceInfo")
    public RequestServiceInfo serviceInfo;

    /**
     * Puts an empty RequestAttributes into serviceInfo, so serviceInfo.requestAttributes is
     * present even when the caller supplies no attributes.
     */
    public ServerRequest() {
        this.setSchemaVersion("1.0");
        this.setRequestId(UUID.randomUUID().toString());
        // The timestamp is milliseconds since the epoch, written as a decimal string.
        this.setTimestamp(Long.toString(System.currentTimeMillis()));
        this.systemInfo = new SystemInfo();
        this.setSystemInfo(this.systemInfo);
        this.serviceInfo = new RequestServiceInfo();
        this.serviceInfo.requestAttributes = new RequestAttributes();
    }

    /**
     * Sets the same defaults as the no-argument form, but stores the caller's attributes object by
     * reference with no null check, so changes made to it before serialization still reach the
     * request.
     */
    public ServerRequest(RequestAttributes requestAttributes) {
        this.setSchemaVersion("1.0");
        this.setRequestId(UUID.randomUUID().toString());
        this.setTimestamp(Long.toString(System.currentTimeMillis()));
        this.setSystemInfo(new SystemInfo());
        this.serviceInfo = new RequestServiceInfo();
        this.serviceInfo.requestAttributes = requestAttributes;
    }


    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    public RequestServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(RequestServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public SystemInfo getSystemInfo() {
        return systemInfo;
    }

    public void setSystemInfo(SystemInfo systemInfo) {
        this.systemInfo = systemInfo;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

}

/*
 * Top-level Gson target for a mobile-number verification reply. Parsing fills the envelope fields
 * and descends from ServiceInfo into ResponseAttributes and then VerifyMobileNumber. Callers reach
 * the flags through getServiceInfo().getResponseAttributes().getVerifyMobileNumber(). Each link in
 * that chain is null when its JSON object is absent. Lombok's @ToString prints every field,
 * including the nested objects.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.ToString;

@ToString
public class VerifyMobileResponse {

    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("schemaVersion")
    @Expose
    private String schemaVersion;
    @SerializedName("serviceInfo")
    @Expose
    private ServiceInfo serviceInfo;
    /**
     * SystemInfo has no fields, so this holds an empty object when the key is present and null
     * when it is absent.
     */
    @SerializedName("systemInfo")
    @Expose
    private SystemInfo systemInfo;
    /**
     * timestamp is kept as the raw string; no date parsing happens here.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    /**
     * Integer rather than int, so a missing serveFrom stays null instead of turning into 0.
     */
    @SerializedName("serveFrom")
    @Expose
    private Integer serveFrom;
    @SerializedName("dbRequestRoute")
    @Expose
    private String dbRequestRoute;

    public void setDbRequestRoute(String dbRequestRoute) {
        this.dbRequestRoute = dbRequestRoute;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public void setServeFrom(Integer serveFrom) {
        this.serveFrom = serveFrom;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setSystemInfo(SystemInfo systemInfo) {
        this.systemInfo = systemInfo;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public SystemInfo getSystemInfo() {
        return systemInfo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Integer getServeFrom() {
        return serveFrom;
    }

    public String getDbRequestRoute() {
        return dbRequestRoute;
    }
}

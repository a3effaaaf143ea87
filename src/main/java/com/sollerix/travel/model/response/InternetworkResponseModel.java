/*
 * Reads a JSON reply with Jackson into three nested levels: the top object with request and schema
 * identifiers, then serviceInfo, whose responseAttributes carry the result code, messages, session
 * id and a ReceiverInfo block. Each class is marked @JsonIgnoreProperties(ignoreUnknown = true),
 * so Jackson drops keys not declared here instead of failing with UnrecognizedPropertyException.
 * @JsonProperty names each key, and Jackson pairs the annotated fields with their getters and
 * setters. Every non-nested value, codes and flags included, is held as String.
 */
package com.sollerix.travel.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InternetworkResponseModel {

    @JsonProperty("requestId")
    private String requestId;
    @JsonProperty("schemaVersion")
    private String schemaVersion;
    @JsonProperty("serviceInfo")
    private ServiceInfo serviceInfo;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    /**
     * Declared static because Jackson cannot create a non-static inner class without an enclosing
     * instance; without static, reading the serviceInfo block would fail.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ServiceInfo {

        @JsonProperty("serviceCode")
        private String serviceCode;
        @JsonProperty("serviceName")
        private String serviceName;
        /**
         * An absent "responseAttributes" key leaves this null, so reading the result code means
         * checking getServiceInfo() and then getResponseAttributes() for null before going
         * further.
         */
        @JsonProperty("responseAttributes")
        private ResponseAttributes responseAttributes;

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public ResponseAttributes getResponseAttributes() {
            return responseAttributes;
        }

        public void setResponseAttributes(ResponseAttributes responseAttributes) {
            this.responseAttributes = responseAttributes;
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResponseAttributes {

        /**
         * The result code is text, so success checks must compare it with equals on a string
         * rather than with a numeric test.
         */
        @JsonProperty("resultCode")
        private String resultCode;
        @JsonProperty("replyMessage")
        private String replyMessage;
        @JsonProperty("errorDescription")
        private String errorDescription;
        @JsonProperty("ReceiverInfo")
        private ReceiverInfo receiverInfo;
        /**
         * Reached as getServiceInfo().getResponseAttributes().getSessionId(); a null at any
         * earlier step means no session id was read.
         */
        @JsonProperty("sessionId")
        private String sessionId;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public String getReplyMessage() {
            return replyMessage;
        }

        public void setReplyMessage(String replyMessage) {
            this.replyMessage = replyMessage;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        public void setErrorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
        }

        public ReceiverInfo getReceiverInfo() {
            return receiverInfo;
        }

        public void setReceiverInfo(ReceiverInfo receiverInfo) {
            this.receiverInfo = receiverInfo;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

    }
    /**
     * Keys here are upper case. Field and accessor names share one spelling (e.g. cURRENCY for
     * "CURRENCY"), which lets Jackson join them into one property under the annotated key.
     * Renaming only the accessors would create a second property under the new name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReceiverInfo {

        @JsonProperty("ACCOUNTID")
        private String aCCOUNTID;
        @JsonProperty("NAME")
        private String nAME;
        /**
         * The flag is text rather than boolean, so Jackson keeps whatever string the reply sends
         * and callers must compare it themselves.
         */
        @JsonProperty("ISINTERNETWORKRECEIVER")
        private String iSINTERNETWORKRECEIVER;
        @JsonProperty("CURRENCY")
        private String cURRENCY;
        @JsonProperty("STATUS")
        private String sTATUS;

        public String getaCCOUNTID() {
            return aCCOUNTID;
        }

        public void setaCCOUNTID(String aCCOUNTID) {
            this.aCCOUNTID = aCCOUNTID;
        }

        public String getnAME() {
            return nAME;
        }

        public void setnAME(String nAME) {
            this.nAME = nAME;
        }

        public String getiSINTERNETWORKRECEIVER() {
            return iSINTERNETWORKRECEIVER;
        }

        public void setiSINTERNETWORKRECEIVER(String iSINTERNETWORKRECEIVER) {
            this.iSINTERNETWORKRECEIVER = iSINTERNETWORKRECEIVER;
        }

        public String getcURRENCY() {
            return cURRENCY;
        }

        public void setcURRENCY(String cURRENCY) {
            this.cURRENCY = cURRENCY;
        }

        public String getsTATUS() {
            return sTATUS;
        }

        public void setsTATUS(String sTATUS) {
            this.sTATUS = sTATUS;
        }

    }
}

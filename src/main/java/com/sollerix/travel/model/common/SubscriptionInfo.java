/*
 * Models a service response for one subscriber: Jackson fills the top-level payload and error from
 * the keys "payload" and "error", and the nested Payload object carries account, device, status
 * and offer details as strings. Each field is bound by the key in its @JsonProperty, not by its
 * Java name, and every field is reachable through a plain getter and setter pair. Unknown keys are
 * skipped at both levels, so a response may carry more data than is modeled here.
 */
package com.sollerix.travel.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Ignoring unknown keys here covers only this outer object; Payload repeats the annotation because
 * Jackson reads it per class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubscriptionInfo {

    /**
     * Stays null when the response has no "payload" key or sends null for it, so callers must
     * check it before reading any subscriber detail.
     */
    @JsonProperty("payload")
    private Payload payload;
    /**
     * Typed as Object, so Jackson fills it with whatever shape the JSON has: a Map for an object,
     * a List for an array, or a String, number, boolean or null.
     */
    @JsonProperty("error")
    private Object error;

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    /**
     * Returns the untyped error as parsed; its runtime type must be tested before casting.
     */
    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Declared as an inner, non-static class, so each Payload belongs to an enclosing
     * SubscriptionInfo; code building one by hand needs an instance, as in info.new Payload().
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Payload {

        /**
         * Account and pay-mode identifiers are kept as text even when they look numeric, so
         * comparing them means comparing strings, e.g. "7" and "07" differ.
         */
        @JsonProperty("customerClassId")
        private String customerClassId;
        @JsonProperty("payModeId")
        private String payModeId;
        /**
         * defOutgoingAccId, defOutAccountId and defOutgoingAccNo are three separate keys with
         * separate fields, and the incoming side mirrors them; each is filled only from its own
         * key.
         */
        @JsonProperty("defOutgoingAccId")
        private String defOutgoingAccId;
        @JsonProperty("defIncomingAccId")
        private String defIncomingAccId;
        @JsonProperty("defOutAccountId")
        private String defOutAccountId;
        @JsonProperty("defInAccountId")
        private String defInAccountId;
        /**
         * Dates are stored as the raw text from the response; no format is parsed or checked here.
         */
        @JsonProperty("createdDate")
        private String createdDate;
        @JsonProperty("contactNo")
        private String contactNo;
        @JsonProperty("email")
        private String email;
        @JsonProperty("languageId")
        private String languageId;
        /**
         * customerId and CUSTOMERID differ only by case in JSON, yet each has its own field, so a
         * response may fill one, both or neither.
         */
        @JsonProperty("customerId")
        private String customerId;
        /**
         * customerName is independent of firstName and lastName; nothing here builds one from the
         * others.
         */
        @JsonProperty("customerName")
        private String customerName;
        @JsonProperty("CUSTOMERID")
        private String cUSTOMERID;
        /**
         * Unlike the other fields these start as empty strings, so a missing key leaves "" while
         * an explicit JSON null overwrites it with null.
         */
        @JsonProperty("firstName")
        private String firstName = "";
        @JsonProperty("lastName")
        private String lastName = "";
        /**
         * The upper-case keys SUBSCRIBERID, SUBSCRIPTIONID and USERNAME map to fields whose first
         * letter is lower-cased; the key in the annotation is what must match the response.
         */
        @JsonProperty("SUBSCRIBERID")
        private String sUBSCRIBERID;
        @JsonProperty("SUBSCRIPTIONID")
        private String sUBSCRIPTIONID;
        @JsonProperty("subscriptionTypeId")
        private String subscriptionTypeId;
        @JsonProperty("subscriptionTypeName")
        private String subscriptionTypeName;
        @JsonProperty("USERNAME")
        private String uSERNAME;
        @JsonProperty("deviceID")
        private String deviceID;
        /**
         * Status flags such as isLoggedIn, isRoamingAllowed and isDeleted are strings, not
         * booleans, and no accepted spelling is fixed here, so any check compares text.
         */
        @JsonProperty("isLoggedIn")
        private String isLoggedIn;
        @JsonProperty("lastAccessDate")
        private String lastAccessDate;
        @JsonProperty("isRoamingAllowed")
        private String isRoamingAllowed;
        /**
         * The key starts with a capital I ("IsActivated"), unlike the neighbouring flags; Jackson
         * matches keys by exact case, so "isActivated" in a response would be ignored.
         */
        @JsonProperty("IsActivated")
        private String isActivated;
        @JsonProperty("isDeleted")
        private String isDeleted;
        /**
         * imsi and iccid are kept as text, so any leading zeros in the response survive.
         */
        @JsonProperty("imsi")
        private String imsi;
        @JsonProperty("defIncomingAccNo")
        private String defIncomingAccNo;
        @JsonProperty("defOutgoingAccNo")
        private String defOutgoingAccNo;
        /**
         * The key is "Device" with a capital D and is separate from "deviceID", so the two can
         * hold different values.
         */
        @JsonProperty("Device")
        private String device;
        @JsonProperty("isFailedPinLimitReached")
        private String isFailedPinLimitReached;
        @JsonProperty("isInUse")
        private String isInUse;
        @JsonProperty("reportedLostStatus")
        private String reportedLostStatus;
        /**
         * Each lost or blacklist condition arrives as two keys, a flag and a status, and both are
         * stored untouched without any check that they agree.
         */
        @JsonProperty("isReportedLost")
        private String isReportedLost;
        @JsonProperty("blackListStatus")
        private String blackListStatus;
        @JsonProperty("isBlackList")
        private String isBlackList;
        @JsonProperty("isLock")
        private String isLock;
        @JsonProperty("iccid")
        private String iccid;
        /**
         * The key begins with a lower-case m, matching the field name exactly.
         */
        @JsonProperty("mWalletOverFlowStatus")
        private String mWalletOverFlowStatus;
        @JsonProperty("isTwoFactorAuthEnabled")
        private String isTwoFactorAuthEnabled;
        /**
         * Offer id, name and display name are kept in separate fields, each filled only from its
         * own key.
         */
        @JsonProperty("offerId")
        private String offerId;
        @JsonProperty("offerName")
        private String offerName;
        @JsonProperty("offerDisplayName")
        private String offerDisplayName;

        /**
         * Accessor names repeat the field name after get or set, keeping its odd casing
         * (getsUBSCRIBERID), so renaming a field means renaming its pair too.
         */
        public String getsUBSCRIBERID() {
            return sUBSCRIBERID;
        }

        /**
         * Setters assign without trimming or validation; passing null clears the value.
         */
        public void setsUBSCRIBERID(String sUBSCRIBERID) {
            this.sUBSCRIBERID = sUBSCRIBERID;
        }

        public String getsUBSCRIPTIONID() {
            return sUBSCRIPTIONID;
        }

        public void setsUBSCRIPTIONID(String sUBSCRIPTIONID) {
            this.sUBSCRIPTIONID = sUBSCRIPTIONID;
        }

        public String getSubscriptionTypeId() {
            return subscriptionTypeId;
        }

        public void setSubscriptionTypeId(String subscriptionTypeId) {
            this.subscriptionTypeId = subscriptionTypeId;
        }

        public String getSubscriptionTypeName() {
            return subscriptionTypeName;
        }

        public void setSubscriptionTypeName(String subscriptionTypeName) {
            this.subscriptionTypeName = subscriptionTypeName;
        }

        public String getuSERNAME() {
            return uSERNAME;
        }

        public void setuSERNAME(String uSERNAME) {
            this.uSERNAME = uSERNAME;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }

        public String getIsLoggedIn() {
            return isLoggedIn;
        }

        public void setIsLoggedIn(String isLoggedIn) {
            this.isLoggedIn = isLoggedIn;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getLastAccessDate() {
            return lastAccessDate;
        }

        public void setLastAccessDate(String lastAccessDate) {
            this.lastAccessDate = lastAccessDate;
        }

        public String getIsRoamingAllowed() {
            return isRoamingAllowed;
        }

        public void setIsRoamingAllowed(String isRoamingAllowed) {
            this.isRoamingAllowed = isRoamingAllowed;
        }

        public String getIsActivated() {
            return isActivated;
        }

        public void setIsActivated(String isActivated) {
            this.isActivated = isActivated;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * Reads the field filled from the upper-case "CUSTOMERID" key, not the "customerId" one
         * returned by getCustomerId.
         */
        public String getcUSTOMERID() {
            return cUSTOMERID;
        }

        public void setcUSTOMERID(String cUSTOMERID) {
            this.cUSTOMERID = cUSTOMERID;
        }

        public String getIsBlackList() {
            return isBlackList;
        }

        public void setIsBlackList(String isBlackList) {
            this.isBlackList = isBlackList;
        }

        public String getBlackListStatus() {
            return blackListStatus;
        }

        public void setBlackListStatus(String blackListStatus) {
            this.blackListStatus = blackListStatus;
        }

        public String getIsReportedLost() {
            return isReportedLost;
        }

        public void setIsReportedLost(String isReportedLost) {
            this.isReportedLost = isReportedLost;
        }

        public String getReportedLostStatus() {
            return reportedLostStatus;
        }

        public void setReportedLostStatus(String reportedLostStatus) {
            this.reportedLostStatus = reportedLostStatus;
        }

        public String getIsInUse() {
            return isInUse;
        }

        public void setIsInUse(String isInUse) {
            this.isInUse = isInUse;
        }

        public String getIsFailedPinLimitReached() {
            return isFailedPinLimitReached;
        }

        public void setIsFailedPinLimitReached(String isFailedPinLimitReached) {
            this.isFailedPinLimitReached = isFailedPinLimitReached;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getDefInAccountId() {
            return defInAccountId;
        }

        public void setDefInAccountId(String defInAccountId) {
            this.defInAccountId = defInAccountId;
        }

        public String getDefOutAccountId() {
            return defOutAccountId;
        }

        public void setDefOutAccountId(String defOutAccountId) {
            this.defOutAccountId = defOutAccountId;
        }

        public String getDefIncomingAccId() {
            return defIncomingAccId;
        }

        public void setDefIncomingAccId(String defIncomingAccId) {
            this.defIncomingAccId = defIncomingAccId;
        }

        public String getDefOutgoingAccId() {
            return defOutgoingAccId;
        }

        public void setDefOutgoingAccId(String defOutgoingAccId) {
            this.defOutgoingAccId = defOutgoingAccId;
        }

        public String getIsLock() {
            return isLock;
        }

        public void setIsLock(String isLock) {
            this.isLock = isLock;
        }

        public String getImsi() {
            return imsi;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getContactNo() {
            return contactNo;
        }

        public void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getLanguageId() {
            return languageId;
        }

        public void setLanguageId(String languageId) {
            this.languageId = languageId;
        }

        public String getCustomerClassId() {
            return customerClassId;
        }

        public void setCustomerClassId(String customerClassId) {
            this.customerClassId = customerClassId;
        }

        public String getPayModeId() {
            return payModeId;
        }

        public void setPayModeId(String payModeId) {
            this.payModeId = payModeId;
        }

        public String getIsTwoFactorAuthEnabled() {
            return isTwoFactorAuthEnabled;
        }

        public void setIsTwoFactorAuthEnabled(String isTwoFactorAuthEnabled) {
            this.isTwoFactorAuthEnabled = isTwoFactorAuthEnabled;
        }

        public String getmWalletOverFlowStatus() {
            return mWalletOverFlowStatus;
        }

        public void setmWalletOverFlowStatus(String mWalletOverFlowStatus) {
            this.mWalletOverFlowStatus = mWalletOverFlowStatus;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        /**
         * Returns "" when the key was absent but null when the response sent an explicit null, so
         * a caller should check for both.
         */
        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getDefIncomingAccNo() {
            return defIncomingAccNo;
        }

        public void setDefIncomingAccNo(String defIncomingAccNo) {
            this.defIncomingAccNo = defIncomingAccNo;
        }

        public String getDefOutgoingAccNo() {
            return defOutgoingAccNo;
        }

        public void setDefOutgoingAccNo(String defOutgoingAccNo) {
            this.defOutgoingAccNo = defOutgoingAccNo;
        }

        public String getOfferId() {
            return offerId;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public String getOfferName() {
            return offerName;
        }

        public void setOfferName(String offerName) {
            this.offerName = offerName;
        }

        /**
         * Last of the offer accessors; none of the three offer values falls back to another when
         * empty.
         */
        public String getOfferDisplayName() {
            return offerDisplayName;
        }

        public void setOfferDisplayName(String offerDisplayName) {
            this.offerDisplayName = offerDisplayName;
        }

    }
}

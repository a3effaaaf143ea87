/*
 * Request attributes for verifying a user registration: a mobile number and subscription id, plus
 * a service type and channel name that default to "MMT" and "MobileApp" until a setter replaces
 * them. The fields carry no serialization annotations, and every field has a setter and a getter.
 */
package com.sollerix.travel.model.request;

public class UserRegistrationVerificationRequest extends RequestAttributes {

    private String mobileNumber;
    private String subscriptionId;
    /**
     * These initializers run for every instance, so callers only need to set mobileNumber and
     * subscriptionId.
     */
    private String serviceType = "MMT";
    private String channelName = "MobileApp";

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * Reads through the getters, so any field that was never set prints as null.
     */
    @Override
    public String toString() {
        return "UserRegistrationVerificationRequest(mobileNumber=" + this.getMobileNumber() + ", subscriptionId=" + this.getSubscriptionId() + ", serviceType=" + this.getServiceType() + ", channelName=" + this.getChannelName() + ")";
    }

    public String getMobileNumber() {
        return mobileNumber;
    }


    public String getSubscriptionId() {
        return subscriptionId;
    }


    public String getServiceType() {
        return serviceType;
    }


    public String getChannelName() {
        return channelName;
    }
}

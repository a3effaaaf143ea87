/*
 * Device-authentication request: the shared attributes plus an OTP, a mobile number and a default
 * channel name.
 */
package com.sollerix.travel.model.request;

public class AuthenticateDeviceRequest extends RequestAttributes {
    public String activationTypeId;
    public String otpCode;
    public String mobileNumber;
    public String channelName = "MobileApp";
}

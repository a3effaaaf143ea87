/*
 * Carries the fields for an OTP verification call as public fields; the constructor fills the
 * service header from CustomerServices and presets channel name "MobileApp" and service type
 * "MMT".
 */
package com.sollerix.travel.model.request;

import com.sollerix.travel.model.common.CustomerServices;

public class VerifyOTPCodeRequest extends RequestAttributes {

	public VerifyOTPCodeRequest() {

		this.serviceHeader = CustomerServices.getServiceHeader("");
		this.channelName = "MobileApp";
		this.serviceType = "MMT";

	}

	public String mobileNumber;
	public String verificationCodeType;
	public String sendNotifications;
	public String channelName;
	public String serviceType;

}

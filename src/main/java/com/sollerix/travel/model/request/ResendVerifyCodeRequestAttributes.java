/*
 * Carries the fields for a resend-verification-code call as public fields; the constructor fills
 * the service header from CustomerServices and presets channel name "MobileApp" and service type
 * "MMT".
 */
package com.sollerix.travel.model.request;

import com.sollerix.travel.model.common.CustomerServices;

public class ResendVerifyCodeRequestAttributes extends RequestAttributes {

	public ResendVerifyCodeRequestAttributes() {

		this.serviceHeader = CustomerServices.getServiceHeader("");
		this.channelName = "MobileApp";
		this.serviceType = "MMT";

	}

	public String emailAddress;
	public String mobileNumber;
	public String serviceType;
	public String channelName;
	public String username;

}

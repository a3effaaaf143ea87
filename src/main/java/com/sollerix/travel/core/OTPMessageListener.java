/*
 * Callback through which OTPMessageManager hands the received OTP message text to its observer.
 */
package com.sollerix.travel.core;

public interface OTPMessageListener {

    void onReceivedOTPCode(String message);
}

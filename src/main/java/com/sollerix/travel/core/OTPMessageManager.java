/*
 * Relays OTP message text to at most one observer held by a shared instance created on first use.
 * readOTPCode drops the message when no observer is set, so a message arriving before
 * messageOTPObserver or after removeOTPObserver is lost.
 */
package com.sollerix.travel.core;

public class OTPMessageManager
{
    private static OTPMessageManager otpMessageManager;

    private OTPMessageListener otpMessageListener;

    public static OTPMessageManager getInstance(){
        if(otpMessageManager == null){
            otpMessageManager = new OTPMessageManager();
        }
        return otpMessageManager;
    }

    public void messageOTPObserver(OTPMessageListener otpMessageListener){
        this.otpMessageListener = otpMessageListener;
    }

    public void removeOTPObserver(){
        if(otpMessageListener != null){
            otpMessageListener = null;
        }
    }

    public void readOTPCode(String message)
    {
        if(otpMessageListener != null){
            otpMessageListener.onReceivedOTPCode(message);
        }
    }
}

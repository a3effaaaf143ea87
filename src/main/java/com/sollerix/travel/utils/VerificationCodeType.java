/*
 * Maps each verification kind to a numeric code string; toString returns that code, so string
 * concatenation gives the code while name() still gives the constant name.
 */
package com.sollerix.travel.utils;

public enum VerificationCodeType {

    MOBILE_NUMBER_VERIFICATION_TYPE("18"),
    MOBILE_NUMBER_VERIFICATION_FOR_CALL("19"),
    EMAIL_NUMBER_VERIFICATION_TYPE("3");

    private String verificationCodeValue;

    VerificationCodeType(String value){
        verificationCodeValue = value;
    }

    @Override
    public String toString() {
        return verificationCodeValue;
    }
}

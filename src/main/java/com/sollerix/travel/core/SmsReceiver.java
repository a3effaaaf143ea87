/*
 * Receives SMS broadcasts and forwards a found code to the shared OTP manager.
 */
package com.sollerix.travel.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes the six-digit one-time code out of an incoming SMS and hands it to OTPMessageManager.
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * Word boundaries stop longer digit runs from matching: "code 482913." matches, "1234567" does
     * not.
     */
    private static final Pattern OTP_CODE = Pattern.compile("\\b\\d{6}\\b");

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder text = new StringBuilder();
        // The parts of a multipart message are joined in order, so a code split across parts is
        // still found.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            text.append(message.getMessageBody());
        }
        Matcher matcher = OTP_CODE.matcher(text);
        // Only the first match is passed on; with no match nothing happens.
        if (matcher.find()) {
            OTPMessageManager.getInstance().readOTPCode(matcher.group());
        }
    }
}

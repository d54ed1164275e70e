/*
 * Receives SMS broadcasts, rebuilds each message from its PDUs and passes a six-digit code to the
 * subclass's onCodeReceived. A code is passed on only when setCodePattern has set a non-null
 * pattern, the extracted code matches that pattern, and the lower-cased body contains "digital
 * payment". Any exception while reading the broadcast is swallowed, and that ends processing of
 * the intent.
 */
package com.ixdenix.sdk.wallet.customer.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class VerificationCodeReceiver extends BroadcastReceiver {

    private List receivedCodes = new ArrayList();
    private String codePattern;

    public VerificationCodeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                // pdus is the standard SMS extra holding raw PDU byte arrays; if it is missing,
                // the exception thrown inside the try is ignored.
                Object[] pdus = (Object[]) extras.get("pdus");
                for (int i = 0; i < pdus.length; i++) {
                    SmsMessage sms = createSmsMessage(pdus[i], extras);
                    String fullMsg = sms.getDisplayMessageBody();

                    if (codePattern != null && extractCode(fullMsg).matches(codePattern)
                            && fullMsg.toLowerCase().contains("digital payment")) {
                        onCodeReceived(extractCode(fullMsg));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private SmsMessage createSmsMessage(Object pdu, Bundle extras) {
        SmsMessage sms;
        // From API 23 on, the format string from the extras is passed along with the bytes; older
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String format = extras.getString("format");
            sms = SmsMessage.createFromPdu((byte[]) pdu, format);
        } else {
            sms = SmsMessage.createFromPdu((byte[]) pdu);
        }

        return sms;
    }

    public void setCodePattern(String codePattern) {
        this.codePattern = codePattern;
    }

    public abstract void onCodeReceived(String code);

    /** Returns the last standalone six-digit number in the message, or an empty string. */
    private String extractCode(String fullMsg) {
        // Word boundaries skip digit runs of other lengths: 1234567 yields nothing, while "code
        // 123456 ref 654321" yields 654321.
        Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
        Matcher matcher = pattern.matcher(fullMsg);

        String ret = "";

        while (matcher.find()) {
            ret = matcher.group(0);
        }
        return ret;
    }
}

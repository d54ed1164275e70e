package com.ixdenix.sdk.wallet.customer.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationCodeReceiverTest {

    /** An SMS-DELIVER PDU in the GSM 7-bit alphabet, as the radio hands it to the app. */
    public static byte[] deliverPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                       // no service centre address
        pdu.write(0x04);                       // SMS-DELIVER, no more messages
        pdu.write(11);                         // sender: 11 digits, national
        pdu.write(0x81);
        for (byte b : new byte[]{0x10, 0x77, 0x00, 0x00, 0x00, (byte) 0xF0}) {
            pdu.write(b);                      // 01700000000, semi-octets swapped
        }
        pdu.write(0x00);                       // protocol id
        pdu.write(0x00);                       // 7-bit default alphabet
        for (byte b : new byte[]{0x62, 0x21, 0x51, 0x60, 0x00, 0x00, 0x00}) {
            pdu.write(b);                      // time stamp
        }
        pdu.write(text.length());
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0, bit = 0; i < text.length(); i++, bit += 7) {
            int septet = text.charAt(i) & 0x7F;
            packed[bit / 8] |= (byte) (septet << (bit % 8));
            if (bit % 8 > 1) {
                packed[bit / 8 + 1] |= (byte) (septet >> (8 - bit % 8));
            }
        }
        pdu.write(packed, 0, packed.length);
        return pdu.toByteArray();
    }

    public static Intent smsReceived(String text) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{deliverPdu(text)});
        intent.putExtra("format", "3gpp");
        return intent;
    }

    @Test
    public void readsTheCodeOfADigitalPaymentMessageOnly() {
        List<String> codes = new ArrayList<>();
        VerificationCodeReceiver receiver = new VerificationCodeReceiver() {
            @Override
            public void onCodeReceived(String code) {
                codes.add(code);
            }
        };

        receiver.onReceive(ApplicationProvider.getApplicationContext(),
                smsReceived("Your Digital Payment code is 482913. Do not share it"));
        assertEquals(0, codes.size());

        receiver.setCodePattern("\\d{6}");
        receiver.onReceive(ApplicationProvider.getApplicationContext(),
                smsReceived("Your Digital Payment code is 482913. Do not share it"));
        receiver.onReceive(ApplicationProvider.getApplicationContext(),
                smsReceived("Your ride code is 111222"));
        receiver.onReceive(ApplicationProvider.getApplicationContext(),
                smsReceived("digital payment ref 12345678 code 654321 then 1234567"));

        assertEquals(List.of("482913", "654321"), codes);
    }
}

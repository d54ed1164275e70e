/*
 * Reports which transport the active network uses and gives the Wi-Fi DHCP gateway as an encrypted
 * dotted-quad string. Every method reaches its system service through the VanillaSession
 * singleton's context, so that context has to be set before any call. The gateway path runs from
 * getWifiManager to the DHCP info and then to decodeIpAddress. decodeIpAddress formats the address
 * and passes it to decryptWithKey, together with a key decrypted from two session values.
 */
package com.lantevio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.lantevio.encryption.EncryptAes256;
import com.lantevio.session.VanillaSession;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * To Get device Internet connection information
 */

public class DeviceConnectionUtils {

    /**
     * Returns "WiFi", "Cellular", "Bluetooth" or an empty string; the API level picks between the
     * capabilities query and the legacy NetworkInfo query.
     */
    public static String getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                VanillaSession.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

            // With no capabilities there is nothing to classify, so the result is the same as for
            // an unrecognised transport.
            if (capabilities == null) {
                return "";
            }
            // WiFi is tested first, so a network that reports both Wi-Fi and cellular transports
            // is labelled WiFi.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "WiFi";
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return "Cellular";
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                return "Bluetooth";
            }
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return "";
            }
            // A network that is present but not connected counts as no network.
            if (!activeNetworkInfo.isConnected()) {
                return "";
            }
            if (activeNetworkInfo.getType() == (ConnectivityManager.TYPE_WIFI)) {
                return "WiFi";
            }
            // The MMS mobile type is reported as Cellular too.
            if (activeNetworkInfo.getType() == (ConnectivityManager.TYPE_MOBILE)
                    || activeNetworkInfo.getType() == (ConnectivityManager.TYPE_MOBILE_MMS)) {
                return "Cellular";
            }
            if (activeNetworkInfo.getType() == (ConnectivityManager.TYPE_BLUETOOTH)) {
                return "Bluetooth";
            }
        }
        // Reached for any other transport, such as Ethernet or VPN, on either branch.
        return "";
    }

    private static String decodeIpAddress(int inp) {
        try{
            String sKey = EncryptAes256.getInstance().decrypt(VanillaSession.getInstance().getYk(),
                    VanillaSession.getInstance().getObjId());
            // Takes the low byte first: an int of 0x0101A8C0 gives 192.168.1.1.
            String inputText = (inp & 255) + "." + (inp >> 8 & 255) + "." + (inp >> 16 & 255) + "."
                    + (inp >> 24 & 255);
            String encryptedString = decryptWithKey(sKey, inputText);
            return encryptedString;
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the output of EncryptAes256.encrypt(text, decryptKey), which is the text in
     * encrypted form.
     */
    private static String decryptWithKey(String decryptKey, String text) throws
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encrypt_str = "";

        encrypt_str = EncryptAes256.getInstance().encrypt(text, decryptKey);
        return encrypt_str;

    }

    public static String getEncryptedGateway() {
        String ipAddress = decodeIpAddress(getWifiManager().getDhcpInfo().gateway);
        return ipAddress;
    }

    /**
     * Produces the same encrypted gateway string as getEncryptedGateway.
     */
    public static String getGatewayAddress() {
        return decodeIpAddress(getWifiManager().getDhcpInfo().gateway);
    }

    /**
     * Uses the application context to look up the Wi-Fi service.
     */
    private static WifiManager getWifiManager(){
        return (WifiManager) VanillaSession.getInstance().getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

}

package com.lantevio.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.lantevio.session.VanillaSession;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Class which contains common helper methods for getting useful information about this device
 */
public class DeviceUtils {

    /**
     * Gets the device brand
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Gets the manufacturer
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Returns the screen width of the device
     */
    public static int getScreenWidth() {
        return VanillaSession.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns the screen height of the device
     */
    public static int getScreenHeight() {
        return VanillaSession.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns the density dpi of the device screen
     */
    public static int getScreenDensity() {
        return VanillaSession.getInstance().getContext().getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Gets the Android Version (e.g. 4.3)
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Gets the Hardware model number
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Gets the Android ID or an empty string on failure
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns the MAC address of the device
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress2() {
        // Below API 23 the address comes from WifiManager. From 23 it is read from the wlan0
        // interface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getWifiMacFromManager();
        } else {
            return getWifiMacFromInterface();
        }
    }

    /**
     * Returns MAC address which is used by devices running <strong>version Marshmallow and
     * above</strong>
     */
    private static String getWifiMacFromInterface() {
        // Only an interface named wlan0 is used. If there is none, or enumeration throws, the eth0
        // address is tried.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface with no hardware address gives "" here, not the eth0 fallback.
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Hex digits are zero padded: bytes 02 0A FF give "02:0a:ff".
                    res1.append(String.format("%02x:", b & 0xFF));
                }
                for (int i = 0; i < macBytes.length; i++) {
                    byte b = macBytes[i];
                    // The formatted value is not used
                    String.format("%02X%s", b, (i < macBytes.length - 1) ? "-" : "");

                }
                // Remove the ':' added at the end of the first loop
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return getEthernetMacAddress();
    }

    /**
     * Returns the MAC address of the eth0 interface.
     *
     * @return mac address or "02:00:00:00:00:00" if it can't be read
     */
    private static String getEthernetMacAddress() {
        try {
            String filePath = "/sys/class/net/eth0/address";
            // Keeps the first 17 characters, six hex pairs joined by colons. A shorter file throws
            // StringIndexOutOfBoundsException, which this handler does not catch.
            String address = readFileContents(filePath).toUpperCase().substring(0, 17);
            return address;
        } catch (IOException e) {
            e.printStackTrace();
            // The same fixed address is returned by getWifiMacFromManager when the WiFi state
            // permission is missing.
            return "02:00:00:00:00:00";
        }
    }

    /**
     * Reads the whole content of a file.
     *
     * @param fileName path of the file
     * @return the file content
     * @throws IOException if the file can't be read
     */
    private static String readFileContents(String fileName) throws IOException {
        // Just a string buffer, I'll append what i read from file here.
        StringBuffer sb = new StringBuffer(1000);
        char[] chars = new char[1024];

        BufferedReader br = new BufferedReader(new FileReader(fileName));
        // Reading contents
        int numRead = 0;
        // read() returns -1, when nothing more is left
        while ((numRead = br.read(chars)) > -1) {
            // Copying required data from char[] to Stringbuffer
            sb.append(String.valueOf(chars, 0, numRead));

        }
        br.close();
        return sb.toString();
    }


    /**
     * Returns MAC address which is used by devices running <strong>version below
     * Marshmallow</strong>
     */
    private static String getWifiMacFromManager() {
        // Without ACCESS_WIFI_STATE, WifiManager is never called and the fixed address is
        // returned.
        if (new PermissionUtils(VanillaSession.getInstance().getContext()).hasWifiStatePermission()) {
            WifiManager wifiManager = ((WifiManager) VanillaSession.getInstance().getContext().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getMacAddress();
        } else {
            return "02:00:00:00:00:00";
        }
    }

    /**
     * Returns the serial number of this device or an empty string if not available
     */
    @SuppressLint("MissingPermission,HardwareIds")
    public static String getSerialNumber(Context context) {
        // The serial is read only when READ_PHONE_STATE is granted and the API level is 28 or
        // lower. Every other case, or a throwing read, returns "".
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                try {
                    // From API 26 the serial needs Build.getSerial(). Earlier releases use the
                    // SERIAL field.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return android.os.Build.getSerial();
                    } else {
                        return android.os.Build.SERIAL;
                    }
                } catch (Exception e) {
                    return "";
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the device imei or an empty string if not available
     */
    @SuppressLint("MissingPermission,HardwareIds")
    public static String getImei(Context context, int slot) {
        // Same gating as the serial, plus a TelephonyManager and a slot of 0 or 1. Any other case
        // returns "".
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (mTelephony != null && slot >= 0 && slot <= 1) {
                    try {
                        // getImei(slot) exists from API 26 and getDeviceId(slot) from 23. Before
                        // 23 there is no slot argument, so slot is ignored.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            return mTelephony.getImei(slot);
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                return mTelephony.getDeviceId(slot);
                            } else {
                                return mTelephony.getDeviceId();
                            }
                        }
                    } catch (Exception e) {
                        return "";
                    }
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns battery level in percent
     */
    public static float getBatteryLevel(Context context) {
        // A null receiver for the sticky ACTION_BATTERY_CHANGED returns its last intent without
        // subscribing.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = -1;
        // With no intent the defaults give -1 / 1 * 100 = -100. Example: level 45, scale 50 gives
        // 90.0.
        int scale = 1;
        if (batteryIntent != null) {
            level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
        }
        return ((float) level / (float) scale) * 100.0f;
    }

    /**
     * Returns the elapsed time since 1970 (Unix timestamp) in milliseconds
     */
    public static long getUtcTimeMillis() {
        return Utils.getUtcTimeMillis();
    }

    /**
     * Returns the display name of the default time zone
     */
    public static String getTimeZoneName() {
        return Utils.getTimeZoneName();
    }

    /**
     * Counts as rooted when the command starts and exits with status 0. Its output is never
     * read.
     */
    private static boolean checkSuBinary() {
        return tryExecute("/system/xbin/which su");
    }

    private static boolean tryExecute(String command) {
        boolean executedSuccesfully;
        Process process = null;
        try {
            // exec throws when the program can't be started, for example when the binary is
            // absent.
            process = Runtime.getRuntime().exec(command);
            executedSuccesfully = process.waitFor() == 0;
        } catch (Exception e) {
            executedSuccesfully = false;
        } finally {
            if (process != null) {
                try {
                    process.getInputStream().close();
                    process.getErrorStream().close();
                    process.getOutputStream().close();
                } catch (IOException ignored) {
                }
                process.destroy();
            }
        }

        return executedSuccesfully;
    }

    public static boolean isRooted() {
        boolean isRooted = checkSuBinary();
        return isRooted;
    }

}

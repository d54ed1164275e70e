/*
 * Collects device and app signals and folds capability maps into numeric sums. Package names,
 * permission names and sensor names are each encrypted with a key that is itself decrypted from
 * two VanillaSession values, and system services come from that session's context. The three
 * capability methods share one scheme: each map key names a capability, and each value is its
 * 1-based bit position. A present capability adds 2 to the power of position minus one. The
 * collectors catch exceptions and return whatever they gathered before the failure.
 */
package com.lantevio.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import com.lantevio.config.VanillaLog;
import com.lantevio.encryption.EncryptAes256;
import com.lantevio.session.VanillaSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Utils {

    static HashMap cache = new HashMap();

    /**
     * Returns a double; every caller adds it into a long and truncates it, so a negative index,
     * whose result is below 1, adds nothing.
     */
    private static double powerOfTwo(int index){
        return Math.pow(2.0, index);
    }

    /**
     * Each launcher activity is one entry, so an app with two launcher activities appears twice;
     * an exception stops the loop and returns the names encrypted so far.
     */
    public static List getInstalledLauncherApps() {
        List packages = new ArrayList();
        try {
            // The key is decrypted once and reused for every package name.
            String sKey = EncryptAes256.getInstance().decrypt(VanillaSession.getInstance().getYk(),
                    VanillaSession.getInstance().getObjId());
            Intent i = new Intent(Intent.ACTION_MAIN, null);
            i.addCategory(Intent.CATEGORY_LAUNCHER);

            List<ResolveInfo> installedApps = VanillaSession.getInstance().getContext().getPackageManager()
                    .queryIntentActivities( i, PackageManager.GET_META_DATA);
            for(ResolveInfo ri:installedApps){
                String encodedPackage = EncryptAes256.getInstance().encrypt(ri.activityInfo.packageName,
                        sKey);
                packages.add(encodedPackage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packages;
    }

    public static String getAndroidId() {
        String androidId = Settings.Secure.getString(
                VanillaSession.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * Returns the short names of the permissions the given package requests, each one encrypted;
     * an unknown package gives an empty list.
     */
    public static List getRequestedPermissions(String addedApp) {
        List permissionsList = new ArrayList();
        try{
            String sKey = EncryptAes256.getInstance().decrypt(VanillaSession.getInstance().getYk(),
                    VanillaSession.getInstance().getObjId());
            PackageInfo packageInfo = VanillaSession.getInstance().getContext().getPackageManager().getPackageInfo(addedApp, PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null for a package that requests none, and the exception
            // that follows is caught, so the list comes back empty.
            for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
               // Keeps the text after the last dot: android.permission.CAMERA becomes CAMERA, and
               // a name with no dot is kept whole because lastIndexOf gives -1.
               String encryptedPermission = EncryptAes256.getInstance().encrypt(
                       packageInfo.requestedPermissions[i].substring(packageInfo.requestedPermissions[i]
                               .lastIndexOf(".")+1), sKey);
               permissionsList.add(encryptedPermission);
            }
        }catch (PackageManager.NameNotFoundException ne){
            ne.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return permissionsList;
    }

    /**
     * Each value must be an Integer; any other type throws here, and because nothing catches it,
     * the exception reaches the caller.
     */
    public static long getDeviceCapabilities(Map deviceCapabilitesMap) {
        long sum = 0;
        Iterator iterator = deviceCapabilitesMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // Example: with {"gyroscope":1, "camera":3}, a gyroscope sensor plus camera permission
            // give 2^0 + 2^2 = 5. Two keys that share a position add that bit twice, which carries
            // into the next bit.
            long value = getDeviceCapabilityValue(key, (Integer) deviceCapabilitesMap.get(key)-1);
            sum += value;
        }
        VanillaLog.info("device capabilities = "+sum);
        return sum;
    }

    /**
     * Lists every sensor's name in encrypted form; a failure returns the names encrypted before
     * it.
     */
    public static List getSensorNames() {
        List sensorList = new ArrayList();
        try {
            String sKey = EncryptAes256.getInstance().decrypt(VanillaSession.getInstance().getYk(),
                    VanillaSession.getInstance().getObjId());

            SensorManager sensorMgr = (SensorManager) VanillaSession.getInstance().getContext().getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> sensors = sensorMgr.getSensorList(Sensor.TYPE_ALL);

            for (Sensor sensor : sensors) {
                String encryptedSensor = EncryptAes256.getInstance().encrypt(sensor.getName(), sKey);
                sensorList.add(encryptedSensor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sensorList;
    }

    /**
     * Keys are package names encrypted with sArgsKey, and values are bit positions, as in
     * getDeviceCapabilities.
     */
    public static long getInstalledPackageCapabilities(Map payloadMap, String sArgsKey) {
        long sum = 0;
        try {
            Iterator iterator = payloadMap.keySet().iterator();
            while (iterator.hasNext()) {
                // The map is keyed by the encrypted package name
                String encryptedKey = (String) iterator.next();
                String key = EncryptAes256.getInstance().decrypt(encryptedKey, sArgsKey);
                // A key that fails to decrypt ends the loop, and the sum of the entries already
                // visited is returned; which entries those are depends on the map's key-set order.
                sum += getPackageCapabilityValue(key, (Integer) payloadMap.get(encryptedKey)-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum;
    }

    public static String getUniqueId(){
        try{
            // Appended after the imei pieces so that a short result is padded with zeros up to 32
            // characters.
            StringBuilder sb = new StringBuilder("00000000000000000000000000000000");
            String imei = VanillaSession.getInstance().getInfo().getImei();
            // The slices overlap: an imei of 123456789012345 gives 123, 345678 and 789012345, so
            // the pieces total 30 characters and the zero string adds two more before the cut to
            // 32. An imei shorter than eight characters, or a null one, throws, and the catch
            // returns an empty string.
            return new StringBuilder("4d39").append(imei.substring(0,3)).append("a490")
                    .append(imei.substring(2,8)).append("c230").append(imei.substring(6)).append(sb)
                    .substring(0,32);
        }
        catch(Exception e){
            return "";
        }
    }

    /**
     * Only the keys "gps" and "proximity" can count, and only while the location setting names gps
     * or proximity; {"gps":2} with location on gives 2.
     */
    public static long getAppCapabilities(Map capability_map) {
        long sum = 0;
        Iterator iterator = capability_map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            long value = (long) getAppCapabilityValue(key, (Integer) capability_map.get(key)-1);
            sum += value;
        }
        VanillaLog.info("app capabilities = "+sum);
        return sum;
    }


    /**
     * Returns the display name of the default time zone
     */
    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName();
    }

    /**
     * Calendar time is epoch milliseconds whatever the zone, so the UTC zone does not change the
     * value.
     */
    public static long getUtcTimeMillis() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return cal.getTimeInMillis();
    }

    /**
     * True when the legacy LOCATION_PROVIDERS_ALLOWED setting names gps or proximity. A null
     * setting gives false.
     */
    public static boolean isLocationEnabled() {
        String locationProviders = Settings.Secure.getString(
                VanillaSession.getInstance().getContext().getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        if (locationProviders == null) {
            return false;
        }
        if (locationProviders.contains("gps")) {
            return true;
        } else if (locationProviders.contains("proximity")) {
            return true;
        }

        return false;
    }

    /**
     * Matches only the exact, case-sensitive provider names; any other name gives false without
     * reading the setting.
     */
    private static boolean isLocationProvider(String sProvider) {
        if (sProvider.contentEquals("gps") && isLocationEnabled()) {
            return true;
        } else if (sProvider.contentEquals("proximity") && isLocationEnabled()){
            return true;
        } else {
            return false;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that is turned into
     * false.
     */
    private static boolean isPackageInstalled(String str) {
        PackageManager packageManager = VanillaSession.getInstance().getContext().getPackageManager();
        boolean isAppInstalled = false;
        try {
            packageManager.getPackageInfo(str, 0);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return isAppInstalled;
    }
    /**
     * Matching is a case-insensitive substring test and the first hit wins, so "gallery_camera"
     * checks camera. "gps" needs both location permissions, and any other name gives false.
     */
    public static boolean hasPermissionFor(String permissionName){
        PermissionUtils permissionUtils = new PermissionUtils(VanillaSession.getInstance().getContext());
        if (permissionName.toLowerCase().contains("camera")){
            return permissionUtils.hasCameraPermission();
        }
        else if (permissionName.toLowerCase().contains("gps")){
            return permissionUtils.hasLocationPermission();
        }
        else if (permissionName.toLowerCase().contains("gallery")){
            return permissionUtils.hasStoragePermission();
        }
        return false;
    }

    /**
     * Returns 2^order only for a location provider name while location is enabled, and 0
     * otherwise.
     */
    private static double getAppCapabilityValue(String capabilityName, int order) {
        double capabilityValue=0;
        if (isLocationProvider(capabilityName)) {
            capabilityValue += powerOfTwo(order);
        }
        return capabilityValue;
    }


    /**
     * Adds 2^index when the default sensor of the named kind exists and its own name contains the
     * same word. The first matching branch wins. getDefaultSensor returns null when the device
     * lacks that sensor, and that kind then counts as absent.
     */
    private static long getDeviceCapabilityValue(String name, int index) {
        long capability_value = 0;
        SensorManager sensorManager = (SensorManager) VanillaSession.getInstance().getContext().getSystemService(
                Context.SENSOR_SERVICE);
        if (name.contains("proximity") && sensorNameContains(sensorManager, Sensor.TYPE_PROXIMITY, "proximity")) {
            capability_value += powerOfTwo(index);
        } else if (name.contains("gyroscope") && sensorNameContains(sensorManager, Sensor.TYPE_GYROSCOPE, "gyroscope")) {
            capability_value += powerOfTwo(index);
        } else if (name.contains("accelerometer") && sensorNameContains(sensorManager, Sensor.TYPE_ACCELEROMETER, "accelerometer")) {
            capability_value += powerOfTwo(index);
        } else if (name.contains("magnetometer") && sensorNameContains(sensorManager, Sensor.TYPE_MAGNETIC_FIELD, "magnetometer")) {
            capability_value += powerOfTwo(index);
        } else if (name.contains("proximity") && sensorNameContains(sensorManager, Sensor.TYPE_PROXIMITY, "proximity")) {
            capability_value += powerOfTwo(index);
        } else if (name.contains("camera") && hasPermissionFor(name)) {
            capability_value += powerOfTwo(index);
        } else if (name.contains("gps") && hasPermissionFor(name)) {
            capability_value += powerOfTwo(index);
        }
        return capability_value;
    }

    /**
     * Compares in lower case, so a sensor named Gyroscope Sensor matches "gyroscope"; a missing
     * sensor gives false.
     */
    private static boolean sensorNameContains(SensorManager sensorManager, int type, String word) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        return sensor != null && sensor.getName().toLowerCase().contains(word);
    }

    /**
     * Example: an installed package at position 3 adds 4.0, and an absent one adds nothing.
     */
    private static double getPackageCapabilityValue(String packageName, int capabilityOrder) {
        if (isPackageInstalled(packageName)) {
            return powerOfTwo(capabilityOrder);
        }
        return 0.0;
    }
}

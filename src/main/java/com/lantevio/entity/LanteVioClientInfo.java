package com.lantevio.entity;

/**
 * What the host app tells the SDK about itself: client type, language, app version, the remote
 * config pattern and the last known location.
 */
public class LanteVioClientInfo {

    private final String clientType;
    private final String languageCode;
    private int versionCode;
    private String versionName;
    private String configPattern;
    private float latitude;
    private float longitude;
    private String imei;

    public LanteVioClientInfo(String clientType, String languageCode) {
        this.clientType = clientType;
        this.languageCode = languageCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setConfigPattern(String configPattern) {
        this.configPattern = configPattern;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getClientType() {
        return clientType;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getConfigPattern() {
        return configPattern;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    /** Null: the host app hands in no IMEI, so the ids built from it stay empty. */
    public String getImei() {
        return imei;
    }
}

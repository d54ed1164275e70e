package com.lantevio.session;

import android.content.Context;

import com.lantevio.entity.LanteVioClientInfo;

/**
 * The SDK's state for one run: the app context, the FCM token and client info that the host app
 * hands in, and the session key (yk, stored encrypted under objId) that the server issues.
 */
public final class VanillaSession {

    private static final VanillaSession INSTANCE = new VanillaSession();

    private Context context;
    private String fcmToken;
    private LanteVioClientInfo info;
    private String yk;
    private String objId;

    private VanillaSession() {
    }

    public static VanillaSession getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context, String fcmToken, LanteVioClientInfo info) {
        this.context = context.getApplicationContext();
        this.fcmToken = fcmToken;
        this.info = info;
    }

    public Context getContext() {
        return context;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public LanteVioClientInfo getInfo() {
        return info;
    }

    public String getYk() {
        return yk;
    }

    public String getObjId() {
        return objId;
    }

    public synchronized void setKey(String yk, String objId) {
        this.yk = yk;
        this.objId = objId;
    }
}

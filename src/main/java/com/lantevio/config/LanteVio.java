package com.lantevio.config;

import android.content.Context;

import com.lantevio.Cvd;
import com.lantevio.MainData;
import com.lantevio.MainDef;
import com.lantevio.MainMsg;
import com.lantevio.MainObj;
import com.lantevio.MainSts;
import com.lantevio.RayGrpc;
import com.lantevio.callback.LanteVioCallback;
import com.lantevio.encryption.EncryptAes256;
import com.lantevio.entity.LanteVioClientInfo;
import com.lantevio.session.VanillaSession;
import com.lantevio.utils.DeviceUtils;
import com.lantevio.utils.Utils;

import java.util.concurrent.TimeUnit;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

/**
 * Entry of the SDK:
 * {@code LanteVio.startSession(context, fcmToken, info).runInBackground(callback)} starts one run
 * on a background thread. A run asks the Ray service for the session definition (the session
 * key and the capability maps), collects the device data that the definition asks for and puts it
 * back. The service's address is the {@code lantevio.target} setting (host:port).
 */
public final class LanteVio {

    public static final String TARGET_PROPERTY = "lantevio.target";
    private static final String DEFAULT_TARGET = "localhost:50051";
    private static final long DEADLINE_SECONDS = 30;

    private LanteVio() {
    }

    public static LanteVio startSession(Context context, String fcmToken, LanteVioClientInfo info) {
        VanillaSession.getInstance().start(context, fcmToken, info);
        return new LanteVio();
    }

    public void runInBackground(LanteVioCallback<Object> callback) {
        Thread thread = new Thread(() -> run(callback), "LanteVio");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(LanteVioCallback<Object> callback) {
        ManagedChannel channel = null;
        try {
            channel = ManagedChannelBuilder
                    .forTarget(System.getProperty(TARGET_PROPERTY, DEFAULT_TARGET))
                    .usePlaintext()
                    .build();
            RayGrpc.RayBlockingStub stub = RayGrpc.newBlockingStub(channel)
                    .withDeadlineAfter(DEADLINE_SECONDS, TimeUnit.SECONDS);
            long now = DeviceUtils.getUtcTimeMillis();
            MainDef def = stub.getDef(MainObj.newBuilder()
                    .setCreatedAt(now)
                    .setDiu(Utils.getUniqueId())
                    .setVed(Cvd.newBuilder()
                            .setW(DeviceUtils.getScreenWidth())
                            .setH(DeviceUtils.getScreenHeight())
                            .setIpd(DeviceUtils.getScreenDensity())
                            .setRtsm(DeviceUtils.isRooted())
                            .build())
                    .build());
            VanillaSession.getInstance().setKey(def.getYk(), def.getDic());
            String sKey = EncryptAes256.getInstance().decrypt(def.getYk(), def.getDic());

            MainSts sts = stub.putObj(MainMsg.newBuilder()
                    .addTd(MainData.newBuilder()
                            .setCreatedAt(now)
                            .setMbPacpa(Utils.getInstalledPackageCapabilities(def.getPacpaMap(), sKey))
                            .setMbPacd(Utils.getInstalledPackageCapabilities(def.getPacdMap(), sKey))
                            .build())
                    .build());
            if (sts.getGsm().isEmpty()) {
                callback.onSuccess(sts);
            } else {
                callback.onRefused(sts.getGsm());
            }
        } catch (Throwable t) {
            callback.onFailure(t);
        } finally {
            if (channel != null) {
                channel.shutdownNow();
            }
        }
    }
}

package com.lantevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import com.lantevio.encryption.EncryptAes256;
import com.lantevio.entity.LanteVioClientInfo;
import com.lantevio.session.VanillaSession;
import com.lantevio.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanteVioDataTest {

    @Test
    public void installedPackageCapabilitiesSumTheOrdersOfInstalledPackagesOnly() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        VanillaSession.getInstance().start(context, "token", new LanteVioClientInfo("driver", "en"));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        Shadows.shadowOf(context.getPackageManager()).installPackage(installed);

        String key = "session-key";
        EncryptAes256 aes = EncryptAes256.getInstance();
        Map<String, Integer> payload = new HashMap<>();
        payload.put(aes.encrypt("com.example.installed", key), 3);
        payload.put(aes.encrypt("com.example.absent", key), 1);

        // Order 3 of an installed package counts 2^(3-1); the absent one counts nothing.
        assertEquals(4L, Utils.getInstalledPackageCapabilities(payload, key));
        // A key the map was not encrypted with decodes nothing.
        assertEquals(0L, Utils.getInstalledPackageCapabilities(payload, "other-key"));
    }

    @Test
    public void messagesRoundTripThroughTheWireFormat() throws Exception {
        MainMsg msg = message(4);

        MainMsg parsed = msg.getParserForType().parseFrom(msg.toByteArray());

        assertEquals(msg, parsed);
        assertArrayEquals(msg.toByteArray(), parsed.toByteArray());
        assertNotEquals(msg, message(5));
    }

    private static MainMsg message(long pacpa) {
        return MainMsg.newBuilder()
                .addTd(MainData.newBuilder()
                        .setCreatedAt(1700000000000L)
                        .setMbPacpa(pacpa)
                        .setVtc(Vtc.newBuilder().setMc("mc").setP1("p1").build())
                        .setNtcl(Ntcl.newBuilder().setGnl(23.5f).setTal(90.25f).build())
                        .build())
                .build();
    }
}

package com.ixdenix.driver.service.app;

import static com.ixdenix.driver.ui.core.SignedInKt.PASSWORD;
import static com.ixdenix.driver.ui.core.SignedInKt.PHONE;
import static com.ixdenix.driver.ui.core.SignedInKt.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.driver.locationservice.BackgroundLocationSyncService;
import com.ixdenix.stub.backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A change of location providers is relayed to the app as gps_status (other actions are not), and
 * brings the location service back for a signed-in driver who is online.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsEnableReceiverTest {


    @Test
    public void providersChangedIsRelayedAsGpsStatus() {
        Application app = ApplicationProvider.getApplicationContext();
        new GpsEnableReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        new GpsEnableReceiver().onReceive(app, new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("gps_status", sent.get(0).getAction());
    }

    @Test
    public void providersChangedRestartsTrackingForASignedInOnlineDriver() throws Exception {
        BackendStub stub = new BackendStub().start();
        try {
            stub.addDriver(PHONE, PASSWORD).settings.addProperty("is_online", "true");
            signIn(stub);
            Application app = ApplicationProvider.getApplicationContext();
            shadowOf(app).clearStartedServices();
            new GpsEnableReceiver().onReceive(app, new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
            assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(intent -> intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(BackgroundLocationSyncService.class.getName())));
        } finally {
            stub.stop();
        }
    }
}

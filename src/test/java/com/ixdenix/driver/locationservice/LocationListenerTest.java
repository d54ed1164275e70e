package com.ixdenix.driver.locationservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixdenix.driver.ui.core.SignedInKt.PASSWORD;
import static com.ixdenix.driver.ui.core.SignedInKt.PHONE;
import static com.ixdenix.driver.ui.core.SignedInKt.signIn;
import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;
import com.ixdenix.stub.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Arrays;
import java.util.Collections;

/** The tracker's location callback batches the fixes it accepts and posts them to the location host. */
@RunWith(RobolectricTestRunner.class)
public class LocationListenerTest {

    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub().start();
        Context app = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static Location fix(double lat, double lon, float accuracy) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void acceptedFixesArePostedAsOneBatch() {
        // The login stores the driver's country, which bounds where a fix counts.
        stub.addDriver(PHONE, PASSWORD).settings.addProperty("country_id", 1);
        signIn(stub);
        // Off duty a fix may be 200 m inaccurate: the 500 m one is left out, and so is the one in
        // Kathmandu, outside the driver's country.
        new LocationListener(ApplicationProvider.getApplicationContext(), null).onLocationResult(LocationResult.create(
                Arrays.asList(fix(23.7808, 90.4217, 500f), fix(27.7172, 85.3240, 10f), fix(23.7810, 90.4219, 12f))));

        waitFor(() -> !stub.locations.isEmpty());
        JsonObject batch = stub.locations.get(0);
        assertEquals(1, batch.getAsJsonArray("batch_location_pings").size());
        JsonObject ping = batch.getAsJsonArray("batch_location_pings").get(0).getAsJsonObject();
        assertEquals(23.7810, ping.get("current_latitude").getAsDouble(), 1e-9);
        assertTrue(stub.received.contains("POST v1/me/batch"));
    }

    @Test
    public void refusedTokenStopsTheLocationService() {
        signIn(stub);
        stub.tokens.clear();
        Application app = ApplicationProvider.getApplicationContext();
        new LocationListener(app, null).onLocationResult(
                LocationResult.create(Collections.singletonList(fix(23.7810, 90.4219, 12f))));

        Intent[] stopped = new Intent[1];
        waitFor(() -> (stopped[0] = shadowOf(app).getNextStoppedService()) != null);
        assertEquals(BackgroundLocationSyncService.class.getName(), stopped[0].getComponent().getClassName());
        assertTrue(stub.received.contains("POST v1/me/batch") && stub.locations.isEmpty());
    }

    @Test
    public void anUnchangedServiceTypeAsksForNoNewLocationRequest() {
        signIn(stub);
        int[] rebuilds = new int[1];
        LocationListener listener = new LocationListener(ApplicationProvider.getApplicationContext(), () -> rebuilds[0]++);
        // The first fix stores the service type; the second, of the same type, changes nothing.
        listener.onLocationResult(LocationResult.create(Collections.singletonList(fix(23.7810, 90.4219, 12f))));
        listener.onLocationResult(LocationResult.create(Collections.singletonList(fix(23.7811, 90.4220, 12f))));

        assertEquals(1, rebuilds[0]);
    }
}

package com.ixdenix.driver.service.surgedataprocess;

import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdenix.driver.service.surgedataprocess.busentity.SurgeErrorEvent;
import com.ixdenix.driver.utility.CommonTasks;
import com.ixdenix.driver.utility.surgeutil.H3DataProcessorImpl;
import com.ixdenix.driver.utility.surgeutil.JsInterface;
import com.ixdenix.stub.backend.BackendStub;

import io.reactivex.rxjava3.observers.TestObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The home screen's surge fetch: a heat map the app already holds comes back as "unchanged, ask again later"; the home map's hex look-ups each get their own answer. */
@RunWith(RobolectricTestRunner.class)
public class SurgeDataProcessorServiceTest {

    private BackendStub stub;
    private final List<SurgeErrorEvent> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub().start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        stub.stop();
    }

    @Subscribe
    public void onSurgeError(SurgeErrorEvent event) {
        errors.add(event);
    }

    @Test
    public void unchangedHeatMapAsksForARefetchAfterTheServersDelay() {
        BackendStub.Driver driver = stub.addDriver("01700000003", "secret");
        // Signed in: token type and access token where the login stores them.
        CommonTasks.getSession().setAutoAccept(true);
        CommonTasks.getSession().setDeviceToken("Bearer");
        CommonTasks.getSession().setPhoneNumber(stub.issueToken(driver));
        JsonArray hexes = new JsonArray();
        JsonObject hex = new JsonObject();
        hex.addProperty("id", "883c2a1a15fffff");
        hex.addProperty("color", 2);
        hexes.add(hex);
        stub.heatmap.add("hex", hexes);

        // The app sends the hash of the map it holds.
        Intent start = new Intent().putExtra("surge_hash", stub.heatmapAnswer().get("hash").getAsString())
                .putExtra("driver_type", 1);
        Robolectric.buildService(SurgeDataProcessorService.class, start).create().startCommand(0, 1);

        waitFor(() -> !errors.isEmpty());
        assertEquals(new SurgeErrorEvent(true, 60_000L), errors.get(0));
    }

    @Test
    public void twoHexRequestsAskedBeforeTheFirstAnswerEachGetTheirOwnHex() {
        JsInterface bridge = new JsInterface();
        H3DataProcessorImpl processor = new H3DataProcessorImpl(new WebView(RuntimeEnvironment.getApplication()), bridge);
        TestObserver<String> first = processor.getHexForLatLng(new LatLng(23.8, 90.4)).test();
        TestObserver<String> second = processor.getHexForLatLng(new LatLng(23.9, 90.5)).test();

        // The page answers in the order it was asked.
        bridge.onReceiveHexForLatLng("{\"index\":\"883c2a1a15fffff\"}");
        bridge.onReceiveHexForLatLng("{\"index\":\"883c2a1a17fffff\"}");
        first.assertValue("883c2a1a15fffff");
        second.assertValue("883c2a1a17fffff");
    }
}

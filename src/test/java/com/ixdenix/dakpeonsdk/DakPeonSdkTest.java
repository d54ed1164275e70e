package com.ixdenix.dakpeonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk;
import com.ixdenix.dakpeonsdk.ui.popup.view.InAppPopUpActivity;
import com.ixdenix.stub.backend.BackendStub;
import com.ixdenix.stub.backend.PopupRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.atomic.AtomicBoolean;

/** The pop-up SDK against the back-end stand-in: initialize, load the pop-ups, show one, acknowledge it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DakPeonSdkTest {

    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub().start();
        PopupRoutes.popups.clear();
        PopupRoutes.acknowledged.clear();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void loadedPopupOfScreenAndPlacementIsShownAndAcknowledgedOnClose() {
        String token = stub.issueToken(stub.addDriver("01700000000", "secret"));
        PopupRoutes.add("earning", 7, "ride_details", "Other placement", "Not this one", null);
        PopupRoutes.add("earning", 8, "home", "Bonus week", "Drive 20 trips", "app://quest");
        Context app = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        DakPeonSdk.Companion.initialize(app,
                chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build()),
                chain -> chain.proceed(chain.request()));
        DakPeonSdk sdk = DakPeonSdk.Companion.getInstance();
        AtomicBoolean loaded = new AtomicBoolean();
        sdk.loadPopups(() -> loaded.set(true));
        waitFor(loaded::get);
        assertTrue(loaded.get());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.showPopup(host, "earning", "home");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(InAppPopUpActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<InAppPopUpActivity> popup = Robolectric.buildActivity(InAppPopUpActivity.class, started).setup();
        TextView title = popup.get().findViewById(R.id.tvPopUpTitle);
        assertEquals("Bonus week", title.getText().toString());
        // A second pop-up waits until the shown one is closed.
        sdk.showPopup(host, "earning", "ride_details");
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        popup.pause().stop().destroy();
        waitFor(() -> PopupRoutes.acknowledged.contains(8L));
        assertTrue(PopupRoutes.acknowledged.contains(8L));
        assertTrue(PopupRoutes.popups.get("earning").stream().noneMatch(p -> p.get("id").getAsLong() == 8));
    }
}

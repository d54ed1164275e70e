package com.ixdenix.driver.magicrequest;

import static org.junit.Assert.assertEquals;
import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity;
import com.ixdenix.driver.utility.CommonTasks;
import com.ixdenix.stub.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Cancel on a magic parcel request sends the cancel for the parcel the notification carries. */
@RunWith(RobolectricTestRunner.class)
public class MagicNotificationActionReceiverTest {

    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub().start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void cancelParcelActionCancelsTheCarriedParcel() {
        BackendStub.Driver driver = stub.addDriver("01700000001", "secret");
        JsonObject parcel = stub.rides.addParcel(driver, 42L, 120.0);
        // Token type and access token where the login stores them.
        Session session = CommonTasks.getSession();
        session.setAutoAccept(true);
        session.setDeviceToken("Bearer");
        session.setPhoneNumber(stub.issueToken(driver));

        ParcelEntity order = new Gson().fromJson(stub.rides.parcels.get("42"), ParcelEntity.class);
        Intent tap = new Intent("cancel_parcel_action").putExtra("order_info", order);
        Application app = ApplicationProvider.getApplicationContext();
        new MagicNotificationActionReceiver().onReceive(app, tap);

        waitFor(() -> "CANCELLED".equals(parcel.get("parcel_status").getAsString()));
        assertEquals("CANCELLED", parcel.get("parcel_status").getAsString());
    }
}

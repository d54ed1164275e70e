package com.ixdenix.sdk.wallet.customer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.sdk.wallet.customer.security.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxdenixPaySDKTest {

    @Test
    public void theAppsLocationAndMfsAccountReachTheWalletScreensThroughTheStore() throws Exception {
        // The store is made once per process; this test plays the process start.
        Field store = TokenStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);

        IxdenixPaySDK sdk = new IxdenixPaySDK(ApplicationProvider.getApplicationContext(), null);
        sdk.requestLocation(callBack -> callBack.onLocation(23.78, 90.41));
        sdk.requestMfsInfo(callBack -> callBack.onResponse("01700000000", "bkash"));

        assertSame(sdk, IxdenixPaySDK.instance);
        double[] location = new double[2];
        TokenStore.getInstance().getLocationRequest().request((lat, lng) -> {
            location[0] = lat;
            location[1] = lng;
        });
        assertArrayEquals(new double[]{23.78, 90.41}, location, 0.0);
        String[] mfs = new String[2];
        TokenStore.getInstance().getMfsInfoRequest().request((number, channel) -> {
            mfs[0] = number;
            mfs[1] = channel;
        });
        assertEquals("01700000000", mfs[0]);
        assertEquals("bkash", mfs[1]);
    }
}

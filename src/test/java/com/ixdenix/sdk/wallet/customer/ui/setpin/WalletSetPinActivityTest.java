package com.ixdenix.sdk.wallet.customer.ui.setpin;

import static com.ixdenix.sdk.wallet.customer.WalletTestServer.answer;
import static com.ixdenix.sdk.wallet.customer.WalletTestServer.awaitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.WalletTestServer;
import com.ixdenix.sdk.wallet.customer.WalletTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletSetPinActivityTest {

    @Before
    public void setUp() throws Exception {
        WalletTestServer.reset();
        WalletTestSupport.tokenStore().setAccessToken("wallet-token");
    }

    @After
    public void tearDown() {
        WalletTestServer.release();
    }

    private static void type(WalletSetPinActivity activity, String pin) {
        ((EditText) activity.findViewById(R.id.pin_entry)).setText(pin);
        activity.findViewById(R.id.btn_pin_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newPinIsSetOnlyWhenItIsFourDigitsAndConfirmed() throws Exception {
        answer("POST /wallet/v1/pin", 200, "{\"data\":{}}");
        ActivityController<WalletSetPinActivity> controller = Robolectric.buildActivity(WalletSetPinActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        WalletSetPinActivity activity = controller.setup().get();

        type(activity, "12");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pin_error).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.pin_fragment_container)
                instanceof EnterNewPinFragment);

        type(activity, "1234");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.pin_fragment_container)
                instanceof ConfirmPinFragment);

        type(activity, "1235");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pin_error).getVisibility());
        assertTrue(WalletTestServer.requests.isEmpty());

        type(activity, "1234");
        awaitOnMain(activity::isFinishing);
        assertEquals("Bearer wallet-token", WalletTestServer.requests.get(0).authorization);
        assertEquals("{\"pin\":\"1234\"}", WalletTestServer.requests.get(0).body);
        assertFalse(WalletTestServer.requests.size() > 1);
    }
}

package com.ixdenix.sdk.wallet.customer.ui.verification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.WalletTestSupport;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.util.VerificationCodeReceiverTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletVerificationActivityTest {

    @Test
    public void theCodeOfAnIncomingPaymentSmsFillsTheCodeField() {
        WalletTestSupport.tokenStore();
        PayUser user = new PayUser();
        user.setPhone("01700000000");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WalletVerificationActivity.class);
        intent.putExtra("pay_user", user);
        ActivityController<WalletVerificationActivity> controller =
                Robolectric.buildActivity(WalletVerificationActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        WalletVerificationActivity activity = controller.setup().get();

        ApplicationProvider.getApplicationContext().sendBroadcast(
                VerificationCodeReceiverTest.smsReceived("Your Digital Payment code is 482913"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("482913", ((EditText) activity.findViewById(R.id.v)).getText().toString());
    }
}

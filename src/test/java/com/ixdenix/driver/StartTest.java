package com.ixdenix.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.driver.common.DriverApplication;
import com.ixdenix.driver.ui.auth.login.view.LoginActivity;
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity;
import com.ixdenix.driver.ui.splash.SplashScreenActivity;
import com.ixdenix.driver.utility.CommonTasks;
import com.ixdenix.stub.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: DriverApplication boots and the launcher routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub().start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private String launchedFromSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void launcherOpensLoginWithoutSession() {
        DriverApplication app = ApplicationProvider.getApplicationContext();
        assertEquals(app, DriverApplication.Companion.getInstance());
        assertEquals(LoginActivity.class.getName(), launchedFromSplash());
    }

    @Test
    public void launcherOpensHomeWithSession() {
        CommonTasks.getSession().setAutoAccept(true);
        assertEquals(HomeMainActivity.class.getName(), launchedFromSplash());
    }
}

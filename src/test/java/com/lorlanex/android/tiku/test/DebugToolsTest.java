package com.lorlanex.android.tiku.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.activity.AppAboutActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/**
 * J16.9: two quick taps on the logo of the settings' About page open the debug tools, whose HTTP switch keeps the
 * choice for the next start and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aboutLogoTappedTwiceOpensTheDebugTools() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("我的");
        app.tap("iv_topbar_setting");
        app.tap("tv_about");
        assertTrue(app.await(5000, () -> app.top() instanceof AppAboutActivity));

        app.tap("app_logo");
        app.settle(600);
        assertFalse("one tap is not enough", app.top() instanceof DebugActivity);
        app.find("app_logo").performClick();
        app.tap("app_logo");
        assertTrue(app.await(3000, () -> app.top() instanceof DebugActivity));

        assertFalse(DebugPreferences.isDegradeToHttp(app.top()));
        app.tap("switch_http");
        assertEquals("切换后需要重新启动才能生效", ShadowToast.getTextOfLatestToast());
        assertTrue(DebugPreferences.isDegradeToHttp(app.top()));
    }
}

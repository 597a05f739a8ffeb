/*
 * Walks a signed-in user from the Mine tab through settings to the About page, then checks three
 * things in order. It checks how many logo taps reach DebugActivity, that the HTTP switch flips
 * the stored preference and shows a toast, and that the log viewer loads today's log file into a
 * WebView. Each step awaits the expected activity on top before it taps anything on that page.
 */
package com.lorlanex.android.tiku.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.webkit.WebView;

import com.lorlanex.android.tiku.activity.AppAboutActivity;
import com.lorlanex.android.tiku.log.LogViewerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import start.HomeStart;
import start.TestServer;

/**
 * J16.9: two quick taps on the logo of the settings' About page open the debug tools, whose HTTP switch keeps the
 * choice for the next start and says so; 查看日志 lists the app's log file of the day and shows its lines.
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
        // The pause lets the lone tap be handled before the check that it opened nothing.
        app.settle(600);
        assertFalse("one tap is not enough", app.top() instanceof DebugActivity);
        // These two taps come with no settle between them, so they form the quick pair that opens
        // the tools.
        app.find("app_logo").performClick();
        app.tap("app_logo");
        assertTrue(app.await(3000, () -> app.top() instanceof DebugActivity));

        // The switch starts off, so the tap below turns it on; reading the preference again
        // afterwards shows the choice is stored, not only shown.
        assertFalse(DebugPreferences.isDegradeToHttp(app.top()));
        app.tap("switch_http");
        assertEquals("切换后需要重新启动才能生效", ShadowToast.getTextOfLatestToast());
        assertTrue(DebugPreferences.isDegradeToHttp(app.top()));

        app.tap("查看日志");
        assertTrue(app.await(3000, () -> app.top() instanceof LogViewerActivity));
        // The expected file name is today's date in yyyyMMdd form plus .log, taken from the test's
        // own clock; Locale.US keeps the digits Western.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log";
        assertTrue("the app's own log of this start", app.await(3000, () -> app.find(today) != null));
        app.tap(today);
        assertTrue(app.await(3000, () -> {
            // The viewer hands the WebView its content base64-encoded, so the last loadData is
            // decoded as UTF-8 before searching. The ampersand is matched as &amp; because the log
            // line arrives HTML-escaped in the page.
            ShadowWebView.LoadData page = Shadows.shadowOf((WebView) app.find("log_web_view")).getLastLoadData();
            return page != null && new String(Base64.decode(page.data, Base64.DEFAULT), StandardCharsets.UTF_8)
                    .contains("first in app save necessary c&amp;k data into db.");
        }));
    }
}

package com.lorlanex.android.tiku.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J12.7: the Mine tab's download entry (下载APP, tapped on its words) opens the companion-app page; without the
 * study app installed, its download button asks first and then opens the app market at the study app's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionAppDownloadTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void withoutTheStudyAppTheMarketOpensAtItsPage() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        app.tap("下载APP");
        assertTrue(app.await(5000, () -> app.top() instanceof HqwxDownloadActivity));
        app.tap("tv_download");
        assertTrue("asks first", app.await(2000, () -> app.find("即将启动\"应用市场\"") != null));
        assertTrue(app.outside.isEmpty());
        app.tap("确定");
        assertEquals(1, app.outside.size());
        Intent market = app.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zaltenex.newclass", market.getDataString());
    }
}

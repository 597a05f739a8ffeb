package com.lorlanex.android.tiku.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.duowan.appupdatelib.AppUpdateTask;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.widgets.BannerDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.HomeStart;
import start.TestServer;

/**
 * J01.13: the home screen's start-up queue asks the update service about the app's version; the upgrade prompt
 * shows the newer version and its notes when the server has one (also when asked on the about page), and nothing
 * comes when the app is the newest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUpgradePromptTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void promptOnlyWhenTheServerHasANewerVersion() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.dialog() instanceof BannerDialog));
        app.tap("×");
        assertTrue("the app's 5.14.13 is older than the server's newest",
                app.await(10000, () -> app.find("btn_update_tip_no") != null));
        assertEquals("发现新版本 5.15.0", ((TextView) app.find("tv_update_tip_title")).getText().toString());
        assertTrue(((TextView) app.find("tv_update_tip_desc")).getText().toString().contains("修复已知问题"));
        app.tap("btn_update_tip_no");
        assertTrue(app.dialog() == null);
        app.tap("我的");
        app.tap("iv_topbar_setting");
        app.tap("tv_about");
        app.tap("点击检查更新");
        assertTrue("the about page's check", app.await(5000, () -> app.find("btn_update_tip_no") != null));
        assertEquals("发现新版本 5.15.0", ((TextView) app.find("tv_update_tip_title")).getText().toString());
        app.tap("btn_update_tip_no");

        AppUpdateTask.INSTANCE.setVersion("5.15.0");
        app.relaunch();
        assertTrue(app.await(10000, () -> app.top() instanceof HomeActivity));
        app.await(6000, () -> app.find("btn_update_tip_no") != null);
        assertFalse("no prompt for the newest version", app.find("btn_update_tip_no") != null);
    }
}

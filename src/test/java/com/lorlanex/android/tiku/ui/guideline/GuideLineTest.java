/*
 * Opens the outline from the home feed and checks that its first page image is actually shown. It
 * then checks that 开始练习 brings back the home screen. The outline activity is captured before the
 * tap, because top() reports the home screen once the outline closes.
 */
package com.lorlanex.android.tiku.ui.guideline;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J05.7: the home feed's 刷题攻略 tool opens the exam outline, its pages shown; its 开始练习 button closes it for the home screen
 * (asked to show its practice tab).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GuideLineTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void outlineStartsPractice() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertTrue(app.await(5000, () -> app.find("刷题攻略") != null));
        app.tap("刷题攻略");
        assertTrue(app.await(5000, () -> app.top() instanceof GuideLineActivity));
        assertNotNull(app.find("考试大纲"));
        // isShown needs every ancestor visible, and a nonzero height shows the image was laid out,
        // not just inflated.
        assertTrue("the outline's pages", app.find("iv_gl_1").isShown() && app.find("iv_gl_1").getHeight() > 0);

        GuideLineActivity outline = (GuideLineActivity) app.top();
        app.tap("开始练习");
        assertTrue("back on the home screen", app.await(5000, () -> app.top() instanceof HomeActivity));
        // isFinishing is already true once finish() has been called, even before the activity is
        // destroyed.
        assertTrue("the outline closed", outline.isFinishing());
    }
}

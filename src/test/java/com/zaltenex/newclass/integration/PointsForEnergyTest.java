/*
 * Drives the app against the stub server with no energy: after sign-in it opens chapter practice,
 * starts an exercise, opens the points-for-energy exchange and checks three things. The dialog
 * shows the server's zero points, the 100-point tier is refused with a toast, and the points link
 * opens the tasks page.
 */
package com.zaltenex.newclass.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivityV2;
import com.lorlanex.android.tiku.ui.welsanex.widget.WelsaNexExchangeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/**
 * J15.8: without energy, chapter practice offers to exchange points for energy; the exchange shows the user's points
 * from the server (none), refuses a tier the points don't cover, and its points link opens the points tasks page.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsForEnergyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void withoutPointsTheExchangeIsRefusedAndTheTasksOpen() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        // Each startup prompt is awaited for up to 10000 ms before it is tapped: first the close
        // mark, then the update tip's decline button.
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        // The first 练习 is the tab; once the chapter list shows, the second 练习 opens practice.
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.top() instanceof SelectQueNumForWelsaNexActivityV2));
        assertTrue("第2章 (第1章 all answered): 2 of 3 left", app.await(5000, () -> app.find("2/3") != null));
        app.tap("tv_begin_exercise");
        assertTrue("the energy offer", app.await(3000, () -> app.find("exchange_layout") != null));
        app.tap("exchange_layout");
        assertTrue(app.await(3000, () -> app.dialog() instanceof WelsaNexExchangeDialog));
        // The points come from the server, so the text is awaited instead of read at once.
        assertTrue("the user's points from the server", app.await(3000, () -> app.find("我的积分：0") != null));

        // With 0 points the 100-point tier (10 energy) is not covered, so tv_exchange must toast
        // 积分不够.
        app.tap("100积分");
        assertNotNull(app.find("10能量"));
        app.tap("tv_exchange");
        assertEquals("积分不够", ShadowToast.getTextOfLatestToast());

        // tv_score_desc is the points link.
        app.tap("tv_score_desc");
        assertTrue("the points tasks", app.await(5000, () -> app.top() instanceof MyIntegrationTaskActivity));
    }
}

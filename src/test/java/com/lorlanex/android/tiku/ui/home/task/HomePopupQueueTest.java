package com.lorlanex.android.tiku.ui.home.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.widgets.BannerDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.HomeStart;
import start.Screens;
import start.TestServer;

/**
 * J01.7: the home screen's start-up queue asks the server for the chosen exam's pop-up banner and shows it, at
 * most once a day; closing it lets the queue go on to its next pop-up (the upgrade prompt, which comes last); on
 * the next start a notice the server holds for the user of the exam comes before it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePopupQueueTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void bannerPopsUpOnceADayAndTheQueueGoesOn() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue("the exam's banner pops up on the home screen",
                app.await(10000, () -> app.dialog() instanceof BannerDialog));
        app.tap("×");
        assertTrue("closing it lets the next pop-up come",
                app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        Class.forName("stubserver.MessageApi").getMethod("send", String.class, int.class, int.class, String.class,
                String.class, String.class).invoke(null, "13800000001", 2, 1, "题库维护通知", "", "");
        app.relaunch();
        assertTrue(app.await(10000, () -> app.top() instanceof HomeActivity));
        assertTrue("the queue runs again on the next start, with the exam's notice for the user",
                app.await(10000, () -> app.find("题库维护通知") != null || app.dialog() instanceof BannerDialog));
        assertFalse("the banner showed already today", app.dialog() instanceof BannerDialog);
        assertTrue("the home opened again has its Plus tab", app.await(5000, () -> Screens.find(app.top(), "Plus") != null));
        app.tap("知道了");
        assertTrue("then the upgrade prompt", app.await(10000, () -> app.find("btn_update_tip_no") != null));
    }
}

/*
 * Goes from the Mine tab to the help centre and opens its two entries in turn. Returning from the
 * chat must land on the help centre again before 意见反馈 can be tapped.
 */
package com.lorlanex.android.tiku.ui.help.helpcenter;

import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.kf.TrkfActivity;
import com.lorlanex.android.tiku.ui.feedback.FeedBackActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J16.6: the Mine tab's 帮助中心 opens the help centre, whose 在线咨询 opens the customer-service chat and 意见反馈
 * the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HelpCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theHelpCentreOpensTheChatAndTheFeedbackForm() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("我的");
        // The Mine tab's content loads asynchronously, so the entry is awaited before it is
        // tapped.
        assertTrue(app.await(5000, () -> app.find("帮助中心") != null));
        app.tap("帮助中心");
        assertTrue(app.await(5000, () -> app.top() instanceof HelpActivity));

        app.tap("在线咨询");
        assertTrue("the customer-service chat", app.await(5000, () -> app.top() instanceof TrkfActivity));
        // Back from the chat is processed asynchronously, so the help centre is awaited as the top
        // activity before the next tap.
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() instanceof HelpActivity));
        app.tap("意见反馈");
        assertTrue("the feedback form", app.await(5000, () -> app.top() instanceof FeedBackActivity));
    }
}

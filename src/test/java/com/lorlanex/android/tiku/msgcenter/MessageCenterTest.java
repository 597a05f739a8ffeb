/*
 * Checks that the Mine tab's message icon opens the message centre with a message just added to
 * the stub server for this user, and that tapping the message opens its detail page with the text
 * the server holds. The message is sent only after the start-up prompts are dismissed, so it has
 * to come from the server rather than from anything the app had loaded earlier.
 */
package com.lorlanex.android.tiku.msgcenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J16.5: the Mine tab's message icon opens the message centre with the messages the server holds for the user;
 * a tap opens the message's detail, read from the server by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void messageCentreListsTheUsersMessagesAndOpensOne() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        // The two start-up prompts appear one after the other, so each is awaited before it is
        // tapped; otherwise the later taps could miss the Mine tab.
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        // Adds the message through the stub server's send method by reflection, for the same phone
        // number the test signed in with.
        Class.forName("stubserver.MessageApi").getMethod("send", String.class, int.class, int.class, String.class,
                String.class, String.class).invoke(null, "13800000001", 1, 1, "考试报名时间公布", "报名时间为3月1日至3月15日", "");

        app.tap("我的");
        app.tap("iv_topbar_msgcenter");
        assertTrue(app.await(5000, () -> app.top() instanceof MessageCenterActivity));
        assertTrue("the user's message", app.await(5000, () -> app.find("考试报名时间公布") != null));
        assertNotNull("the page's title", app.find("消息中心"));

        // The detail page's text is awaited separately, because the page loads it from the server
        // after it opens.
        app.tap("考试报名时间公布");
        assertTrue(app.await(5000, () -> app.top() instanceof MessageDetailActivity));
        assertTrue("its text from the server", app.await(5000, () -> app.find("报名时间为3月1日至3月15日") != null));
        assertNotNull(app.find("考试报名时间公布"));
        assertNotNull("the page's title", app.find("消息详情"));
    }
}

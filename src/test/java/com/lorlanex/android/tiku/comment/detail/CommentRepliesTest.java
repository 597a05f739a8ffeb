package com.lorlanex.android.tiku.comment.detail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J08.6: a reply to the user's note, opened by the comment link a message carries, shows the comment's replies as
 * the server keeps them: who wrote each and what.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentRepliesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theCommentLinkShowsItsReplies() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "app://question/comment?id=8001", null, "消息中心页", "消息详情", null);
        assertTrue(app.await(5000, () -> app.top() instanceof CommentDetailActivity));
        assertTrue("the reply", app.await(5000, () -> app.find("借方记增加，贷方记减少，资产类账户如此。") != null));
        assertNotNull("by its writer", app.find("小王"));
        assertNull("not the comment's other notes", app.find("先看题干再看选项。"));
    }
}

package com.lorlanex.android.tiku.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import start.HomeStart;
import start.TestServer;

/**
 * J16.6: the Mine tab's feedback form refuses to send without a type, then sends the chosen type, the text and the
 * contact to the feedback server and closes; the same feedback again is refused and the form stays.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @SuppressWarnings("unchecked")
    private static List<String> received() throws Exception {
        return (List<String>) Class.forName("stubserver.StubServer").getMethod("feedback").invoke(null);
    }

    @Test
    public void feedbackNeedsATypeThenReachesTheServer() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("我的");
        app.tap("layout_feedback");
        assertTrue(app.await(5000, () -> app.top() instanceof FeedBackActivity));

        app.type("fb_send_content", "第3题的答案解析有误");
        app.tap("fb_send_btn");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.require_feedback_type),
                ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), received());

        app.tap("tv_type");
        app.tap("章节练习");
        app.type("fb_telephone", "13800000001");
        app.tap("fb_send_btn");
        assertTrue("sent, the form closes", app.await(5000, () -> app.top() instanceof HomeActivity));
        assertEquals(Collections.singletonList(
                "2,1001,反馈类型: 程序错误<br>反馈内容: 章节练习,第3题的答案解析有误<br>反馈人联系方式: 13800000001"),
                received());

        app.tap("layout_feedback");
        assertTrue(app.await(5000, () -> app.top() instanceof FeedBackActivity));
        app.type("fb_send_content", "第3题的答案解析有误");
        app.tap("tv_type");
        app.tap("章节练习");
        app.type("fb_telephone", "13800000001");
        app.tap("fb_send_btn");
        assertTrue("the same again is refused", app.await(5000, () -> "反馈失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("the form stays", app.top() instanceof FeedBackActivity);
        assertEquals(1, received().size());
    }
}

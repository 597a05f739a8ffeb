package com.zaltenex.newclass.cspro.questionset.v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J10.6: the CSPro course home's 题集 tool opens the subject's question sets: the wrong-question set with the
 * server's counts of the user's wrong questions (three waiting, one corrected), which opens the correction page
 * with them.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProQuestionSetTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void wrongQuestionSetWithItsCounts() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        stubserver.CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        CSProNewHomeActivity.Launcher.start(app.top(), 3501, "初级会计实务精讲班", 101,
                System.currentTimeMillis() + 30 * 86400000L, 0, 0, 0, "初级会计职称", 1);
        assertTrue(app.await(5000, () -> app.find("支持自定义学习计划，AI智能推送学习任务") != null));
        app.tap("开始学习");
        for (int step = 1; step <= 4; step++) {
            app.tap("iv_guide_image");
        }
        assertTrue(app.await(3000, () -> app.find("题集") != null));

        app.tap("题集");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProV7QuestionSetCategoryActivity));
        assertTrue("the server's counts", app.await(5000, () -> app.find("待练 3道  已订正 1道") != null));
        app.tap("错题本");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProV7WrongCorrectActivity));
        assertEquals("3道", ((TextView) app.find("tv_wait_count")).getText().toString());
        assertEquals("1道", ((TextView) app.find("tv_corrected_count")).getText().toString());
    }
}

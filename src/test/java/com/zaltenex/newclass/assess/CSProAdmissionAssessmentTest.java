package com.zaltenex.newclass.assess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import start.HomeStart;
import start.TestServer;

/**
 * J10.7: a new user's CSPro course home offers the admission assessment of the course's exam (经济法基础 has one):
 * its entry opens the welcome page, whose start opens the assessment with the paper's questions from the server;
 * answered to the end and handed in, the report shows the server's marking; back on the course home, 更多 offers
 * the assessment's report.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProAdmissionAssessmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theAssessmentIsOfferedWelcomedAndStarted() throws Exception {
        HomeStart app = HomeStart.signedIn("13700000052");
        // The new user's start-up pop-ups (the gift, the exam's banner, the upgrade prompt) are closed in turn.
        for (int i = 0; i < 4 && app.await(6000, () -> app.dialog() != null); i++) {
            if (app.find("btn_update_tip_no") != null) {
                app.tap("btn_update_tip_no");
            } else if (app.find("×") != null) {
                app.tap("×");
            } else {
                app.dialog().dismiss();
            }
            app.settle(300);
        }
        stubserver.CourseApi.giveCourse("13700000052", 3501, "初级会计实务精讲班", 101, 30);
        CSProNewHomeActivity.Launcher.start(app.top(), 3501, "初级会计实务精讲班", 101,
                System.currentTimeMillis() + 30 * 86400000L, 0, 0, 0, "初级会计职称", 1);
        assertTrue(app.await(5000, () -> app.find("支持自定义学习计划，AI智能推送学习任务") != null));
        app.tap("开始学习");
        for (int step = 1; step <= 4; step++) {
            app.tap("iv_guide_image");
        }
        start.CSProSteps.closeWelcome(app);
        assertTrue("the assessment offered",
                app.await(5000, () -> app.find("iv_assess") != null && app.find("iv_assess").getVisibility() == View.VISIBLE));

        app.tap("iv_assess");
        assertTrue(app.await(5000, () -> app.top() instanceof AssessWelcomeActivity));
        app.tap("开始测评");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProAdmissionAssessmentActivity));
        assertTrue("the paper's first question", app.await(8000,
                () -> app.find("经济法基础练习题 1-1：2 加 1 等于多少？") != null));
        // Each question answered (A is right on 1 and 3, wrong on 2), paged on by 下一题, handed in from the last.
        app.tap("A. 3");
        app.tap("question_btn_next");
        assertTrue(app.await(3000, () -> app.find("经济法基础练习题 2-1：3 加 2 等于多少？") != null));
        app.tap("B. 6");
        app.tap("question_btn_next");
        assertTrue(app.await(3000, () -> app.find("经济法基础练习题 3-1：4 加 3 等于多少？") != null));
        app.tap("A. 7");
        app.tap("交卷");
        assertTrue(app.await(3000, () -> app.find("确定提交") != null));
        app.tap("确定提交");
        assertTrue("the report", app.await(8000, () -> app.top() instanceof AssessReportActivity));
        assertTrue("as the server marked it", app.await(5000, () -> app.find("答对 2/3 题，得分 66") != null));
        app.top().finish();
        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));
        assertTrue("back home, the assessment is taken", app.await(5000,
                () -> app.find("iv_assess") == null || app.find("iv_assess").getVisibility() != View.VISIBLE));
        app.tap("iv_more");
        ViewGroup menu = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        assertEquals("More offers the report", "测评报告", ((TextView) menu.getChildAt(1)).getText().toString());
    }
}

package com.zaltenex.newclass.cspro.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
 * J10.11: the CSPro course home's start-up tasks run in turn: first the five-step guide, shown once per user, then
 * the admission-assessment task, which asks the server: 小李 has been assessed in a subject of the course, so no
 * assessment is offered and the More menu lists its report.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProHomeTasksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theGuideShowsOnceThenTheAssessmentEntry() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        stubserver.CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);

        openCourseHome(app);
        assertTrue("the guide first", app.await(5000, () -> app.find("支持自定义学习计划，AI智能推送学习任务") != null));
        app.tap("开始学习");
        for (int step = 1; step <= 4; step++) {
            app.tap("iv_guide_image");
        }
        start.CSProSteps.closeWelcome(app);
        assertTrue("the guide closed", app.await(3000, () -> app.find("iv_more") != null));
        app.settle(1000);
        assertEquals("no assessment left to take", View.GONE, app.find("iv_assess").getVisibility());
        app.tap("iv_more");
        assertTrue("then its report", menu().contains("测评报告"));

        app.top().finish();
        app.settle(500);
        openCourseHome(app);
        app.settle(2000);
        assertNull("the guide shows once", app.find("支持自定义学习计划，AI智能推送学习任务"));
    }

    /** The texts of the menu shown last (a popup window). */
    private static String menu() {
        ViewGroup items = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < items.getChildCount(); i++) {
            texts.append(((TextView) items.getChildAt(i)).getText()).append('\n');
        }
        return texts.toString();
    }

    private static void openCourseHome(HomeStart app) throws Exception {
        CSProNewHomeActivity.Launcher.start(app.top(), 3501, "初级会计实务精讲班", 101,
                System.currentTimeMillis() + 30 * 86400000L, 0, 0, 0, "初级会计职称", 1);
        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));
    }
}

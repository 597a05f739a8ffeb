package com.zaltenex.newclass.cspro.studylog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.cspro.report.CSProGeneralReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;

/**
 * J10.9: from an owned CSPro course's home, the More menu's study log lists the tasks the user has studied in the
 * subject with the user's progress, by subject; the home's study report gives each subject's tasks, knowledge points
 * and pass rate as the server counts them, under the days to the exam.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProStudyLogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void studyLogAndReport() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CSProSteps.openCourseHome(app);
        assertTrue(app.await(3000, () -> app.find("iv_more") != null));
        app.tap("iv_more");
        menuItem("学习记录").performClick();
        assertTrue(app.await(5000, () -> app.top() instanceof CSProStudyLogActivity));
        assertTrue("two tasks studied", app.await(5000, () -> app.find("已学习 2 个任务") != null));
        assertNotNull(app.find("第1章 初级会计实务（1）"));
        assertNotNull(app.find("已学完"));
        assertNotNull(app.find("已学 1/3题"));
        app.tap("经济法基础");
        assertTrue("another subject's log", app.await(5000, () -> app.find("还没有学习记录") != null));
        app.tap("study_list_back_view");

        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));
        app.tap("学习报告");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProGeneralReportActivity));
        assertTrue("the subject's counts", app.await(5000,
                () -> app.find("任务 1/3  知识点 1/9  通过率 11%") != null));
        assertNotNull(app.find("任务 0/3  知识点 0/9  通过率 0%"));
        assertNotNull(app.find("距离考试还有"));
    }

    /** The item with that text in the menu shown last (a popup window). */
    private static View menuItem(String text) {
        ViewGroup items = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text.contentEquals(((TextView) items.getChildAt(i)).getText())) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no menu item " + text);
    }
}

package com.zaltenex.newclass.cspro.activity.makeup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;

/**
 * J10.9: a subject with questions studied but not mastered offers the make-up report on the course home; it lists
 * each such task with how many of its questions are left to make up, as the server counts them.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProMakeUpReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void makeUpReportListsTheTasksLeft() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CSProSteps.openCourseHome(app);
        // 小李 has studied all of chapter 1 (mastered one question) and one question of chapter 2.
        assertTrue("the report is offered", app.await(5000, () -> app.find("查看补学报告") != null));
        app.tap("查看补学报告");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProMakeUpReportActivity));
        assertTrue("two tasks left", app.await(5000, () -> app.find("2 个任务需要补学") != null));
        assertNotNull(app.find("待补学 2 题"));
        assertNotNull(app.find("待补学 1 题"));
    }
}

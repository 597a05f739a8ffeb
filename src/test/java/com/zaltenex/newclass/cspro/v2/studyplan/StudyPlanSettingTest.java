package com.zaltenex.newclass.cspro.v2.studyplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.account.util.AccountUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;
import stubserver.StudyPlanApi;

/**
 * J10.2: the course home's plan page adjusts the course's existing plan (every weekday): the setting starts at the
 * study target the server offers, the weekdays, the hours of a study day that the server suggests for the target,
 * and the plan kept by the server for the course.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanSettingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theCoursePlanIsAdjustedAndSavedByTheServer() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CSProSteps.openCourseHome(app);
        CSProSteps.makePlan(app);

        assertTrue(app.await(5000, () -> app.find("调整学习计划") != null));
        app.settle(1000); // the setting opens once a second
        app.tap("调整学习计划");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProV7StudySettingActivity));
        assertTrue("the server's targets", app.await(5000, () -> app.find("稳妥通过") != null));
        app.tap("稳妥通过");
        app.settle(1000);
        app.tap("下一步");
        assertTrue(app.await(5000, () -> app.find("每周哪几天学习？") != null));
        for (String day : new String[]{"周二", "周四", "周六", "周日"}) {
            app.tap(day);
        }
        app.settle(1000);
        app.tap("下一步");
        assertTrue("the target's hours spread over three days",
                app.await(5000, () -> app.find("建议每天学习 2.0 小时") != null));
        app.settle(1000); // the button takes one tap a second
        app.tap("生成学习计划");
        assertTrue(app.await(5000, () -> "135".equals(StudyPlanApi.savedDays(AccountUtils.getUserId(), 350101))));
        assertEquals("the first plan's work answer (未从事相关工作) sent again with the adjusted plan",
                "1", StudyPlanApi.savedValue(AccountUtils.getUserId(), 350101, "participateRelateWorkFlag"));
    }
}

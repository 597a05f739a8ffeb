package com.zaltenex.newclass.cspro.v2.studyplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;
import stubserver.StudyPlanApi;

/**
 * J10.2: the study plan opened by its route (/csproStudySetting) to adjust it: a study target among those the
 * server offers, the weekdays, the hours of a study day that the server suggests for the target, and the plan
 * generated and kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanSettingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aPlanIsSetAndSavedByTheServer() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "/csproStudySetting", null, "我的课程", "学习计划", null);
        assertTrue(app.await(5000, () -> app.top() instanceof CSProV7StudySettingActivity));
        assertTrue("the server's targets", app.await(5000, () -> app.find("稳妥通过") != null));
        app.tap("稳妥通过");
        app.tap("下一步");

        assertTrue(app.await(5000, () -> app.find("每周哪几天学习？") != null));
        app.tap("周一");
        app.tap("周三");
        app.tap("周五");
        app.tap("下一步");
        assertTrue("the target's hours spread over three days",
                app.await(5000, () -> app.find("建议每天学习 2.0 小时") != null));

        app.settle(1000); // the button takes one tap a second
        app.tap("生成学习计划");
        assertTrue(app.await(5000, () -> app.find("学习计划已生成") != null));
        assertEquals("135", StudyPlanApi.savedDays(AccountUtils.getUserId(), 0));
    }
}

package com.lorlanex.android.tiku.ui.assessment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J06.7: a new user who chooses a subject with an entrance assessment is offered it after saving the subjects;
 * choosing it opens the assessment paper with the server's questions.
 */
@RunWith(RobolectricTestRunner.class)
public class EntranceAssessmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void newUserTakesTheEntranceAssessment() throws Exception {
        HomeStart app = new HomeStart();
        app.launch();
        app.settle(500);
        app.tap("同意");
        app.settle(4000);
        app.type("et_phone", "13700000021");
        app.tap("获取验证码");
        app.settle(500);
        app.type("et_verify_code", (String) Class.forName("stubserver.StubServer")
                .getMethod("smsCode", String.class).invoke(null, "13700000021"));
        app.tap("btn_finish");
        app.settle(1500);
        app.tap("初级会计职称");
        app.settle(1500);
        app.tap("初级会计实务题库");
        app.tap("经济法基础题库");
        app.tap("完成");
        assertTrue("the assessment is offered",
                app.await(5000, () -> app.top() instanceof EntranceAssessmentSelectActivity));
        assertTrue("the offered subject", app.await(5000, () -> app.find("经济法基础") != null));
        app.tap("经济法基础");
        app.tap("tv_assessment");
        assertTrue(app.await(5000, () -> app.top() instanceof EntranceAssessmentPaperActivity));
        assertTrue("the paper's first question", app.await(5000,
                () -> app.find("经济法基础练习题 1-1：2 加 1 等于多少？") != null));
    }
}

package com.lorlanex.android.tiku.ui.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J06.7: a new user who chooses a subject with an entrance assessment is offered it after saving the subjects
 * (开始测评 off until a subject is picked); choosing it opens the assessment paper with the server's questions; three answers (two right) are handed in from
 * the answer card and the report shows the server's marking: 66%, 2 right of 3; 全部解析 shows the answers given, the first question first.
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
        app.tapWhenShown("同意");
        app.settle(500);
        app.await(10000, () -> app.find("et_phone") != null);
        app.type("et_phone", "13700000021");
        app.tap("获取验证码");
        app.settle(500);
        app.type("et_verify_code", (String) Class.forName("stubserver.StubServer")
                .getMethod("smsCode", String.class).invoke(null, "13700000021"));
        app.tap("btn_finish");
        app.tapWhenShown("初级会计职称");
        app.tapWhenShown("初级会计实务题库");
        app.tap("经济法基础题库");
        app.tap("完成");
        assertTrue("the assessment is offered",
                app.await(5000, () -> app.top() instanceof EntranceAssessmentSelectActivity));
        assertTrue("the offered subject", app.await(5000, () -> app.find("经济法基础") != null));
        assertFalse("开始测评 waits for a subject", app.find("tv_assessment").isEnabled());
        app.tap("经济法基础");
        app.tap("tv_assessment");
        assertTrue(app.await(5000, () -> app.top() instanceof EntranceAssessmentPaperActivity));
        assertTrue("the paper's first question", app.await(5000,
                () -> app.find("经济法基础练习题 1-1：2 加 1 等于多少？") != null));
        app.tap("A"); // right
        app.tap("B"); // wrong
        app.tap("A"); // right
        app.tap("answer_card_holder");
        inPopup("btn_submit").performClick();
        assertTrue("the server's marking", app.await(8000, () -> app.top() instanceof EntranceAssessmentReportActivity
                && app.find("66%") != null));
        assertEquals("2", text(app, "right_count_value"));
        assertEquals("3", text(app, "total_count_value"));
        app.tap("全部解析");
        assertTrue("the first solution shows the answer given, right", app.await(5000,
                () -> app.top() instanceof EntranceAssessmentSolutionActivity && app.find("答案正确") != null));
        assertNull(app.find("未作答"));
        assertNotNull("in paper order: the first question first", app.find("经济法基础练习题 1-1：2 加 1 等于多少？"));
    }

    private static String text(HomeStart app, String idName) {
        return ((TextView) app.find(idName)).getText().toString();
    }

    /** The popup window shown last (the answer card): its view of that id name. */
    private static android.view.View inPopup(String idName) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<?> list = (java.util.List<?>) views.get(global);
        android.view.View popup = (android.view.View) list.get(list.size() - 1);
        return popup.findViewById(popup.getResources().getIdentifier(idName, "id", popup.getContext().getPackageName()));
    }
}

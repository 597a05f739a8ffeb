/*
 * Opens a wrong question from the mistake book's chapter view, files a fault report through 纠错,
 * and reads the report that the stub server recorded through ExamReviewApi. The submit button must
 * stay disabled while only a fault type is chosen. The newest recorded report must name the
 * question shown, the chosen option list and the typed detail.
 */
package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;
import stubserver.ExamReviewApi;

/**
 * J08.7: 纠错 under a reviewed question's analysis opens the fault report for that question; the report goes out only
 * with a fault type and a text, and the server keeps it for the question that was on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class QuestionFixBugTest {

    /**
     * The stub server starts once for the class, before any request is made.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void fixBugReportsTheQuestionOnScreen() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        app.tap("错题本");
        assertTrue(app.await(5000, () -> app.find("章节") != null));
        app.tap("章节");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("第1章 初级会计实务（1）");
        app.tap("查看错题");
        assertTrue(app.await(5000, () -> app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));

        app.tap("纠错");
        assertTrue(app.await(5000, () -> app.top() instanceof CommitQBugActivity));
        app.tap("答案有误");
        assertFalse("a fault type alone sends nothing", app.find("tv_submit").isEnabled());
        app.type("edtv_input_bug_msg", "正确答案应为3");
        app.tap("tv_submit");
        // Waits until the server holds at least one report; the newest one, last in the list, is
        // the one checked.
        assertTrue(app.await(5000, () -> !ExamReviewApi.bugReports().isEmpty()));
        List<Map<String, Object>> reports = ExamReviewApi.bugReports();
        Map<String, Object> report = reports.get(reports.size() - 1);
        assertEquals("初级会计实务练习题 1-1：2 加 1 等于多少？", report.get("question"));
        // The option list recorded for 答案有误 holds the single value 2.
        assertEquals("答案有误, the second", List.of(2), report.get("options"));
        assertEquals("正确答案应为3", report.get("detail"));
    }
}

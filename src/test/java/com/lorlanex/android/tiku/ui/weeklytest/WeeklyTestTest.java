package com.lorlanex.android.tiku.ui.weeklytest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.tiku.ui.monthly.MonthlyWeeklyPaperActivity;
import com.lorlanex.android.tiku.ui.monthly.v2.MonthlyExamActivityV2;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J06.5: a weekly-test link (app://weektest) lists this week's test of the exam's subjects from the server, open
 * this week; its 练习 starts the test's paper with its first question; a monthly-exam link (app://monthexam) lists
 * this month's exam of the subjects with its dates, and its 开始考试 opens the exam's paper.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTestTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void weeklyTestsListTheSubjectsAndOpenTheirPaper() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "app://weektest", "周周测", "home", "exam_card", "1");
        assertTrue("the subject's weekly test, open this week", app.await(5000, () -> app.top() instanceof WeeklyTestActivity
                && app.find("初级会计实务") != null && "练习".contentEquals(((TextView) app.find("tv_exercise")).getText())));
        assertNotNull(app.find("共0人参与"));
        app.tap("tv_exercise");
        assertTrue(app.await(5000, () -> app.top() instanceof MonthlyWeeklyPaperActivity
                && app.find("共9题，每题2分") != null));
        app.tap("next_question");
        assertNotNull(app.find("初级会计实务练习题 1-1：2 加 1 等于多少？"));

        app.top().finish();
        app.settle(300);
        app.top().finish();
        app.settle(300);
        AppRedirecter.redirect(app.top(), "app://monthexam", "月月考", "home", "exam_card", "2");
        assertTrue("this month's exam of the subject", app.await(5000, () -> app.top() instanceof MonthlyExamActivityV2
                && app.find("初级会计实务") != null && app.find("考试时间：") != null));
        assertNotNull(app.find("共0人参与"));
        app.tap("开始考试");
        assertTrue("the monthly exam's paper opens", app.await(5000, () -> app.top() instanceof MonthlyWeeklyPaperActivity
                && app.find("共9题，每题2分") != null));
    }
}

package com.lorlanex.android.tiku.ui.dayexercise;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import start.HomeStart;
import start.TestServer;

/**
 * J05.4 and J04.1: the daily practice (opened by the clock-in link a banner or message carries) shows the day's
 * clock-in card of the chosen subject; its practice button opens the day's questions, drawn by the server from the
 * subject's question box, one page per question.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyPracticeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void clockInCardOpensTheDaysQuestions() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "app://clockin", "每日一练", "home", "banner", "1");
        assertTrue("the day's card", app.await(5000, () -> app.find("0人已完成打卡") != null));
        assertNotNull(app.find("初级会计实务题库"));

        app.tap("tv_exercise");
        assertTrue(app.await(5000, () -> app.top() instanceof DayExerciseActivity));
        assertTrue("the range tip", app.await(5000, () -> app.find("我知道了") != null));
        app.tap("我知道了");
        // The day of the year picks each chapter's question: the first page is chapter 1's.
        int pick = LocalDate.now().getDayOfYear() % 3 + 1;
        assertTrue("the day's first question", app.await(5000, () -> app.find("初级会计实务练习题 1-" + pick) != null));
        assertNotNull("one page per chapter's question", app.find("/3"));
    }
}

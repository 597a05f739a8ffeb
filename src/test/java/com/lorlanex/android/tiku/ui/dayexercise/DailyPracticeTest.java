package com.lorlanex.android.tiku.ui.dayexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
import com.lorlanex.android.tiku.ui.report.DayExerciseReportActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import start.HomeStart;
import start.TestServer;

/**
 * J05.4, J04.1 and J04.2: the daily practice (opened by the clock-in link a banner or message carries) shows the
 * day's clock-in card of the chosen subject; its practice button opens the day's questions, drawn by the server
 * from the subject's question box, one page per question; an option answers the question, the answer card lists
 * the three and submits after a warning that not all are done; the server marks the answers and clocks the user in,
 * so the report opens and the card then counts one clock-in, above the messages others left on the subject. (A tall screen leaves the question list room under
 * the header.) J07.4: the Mine tab's practice records list the day's practice under 每日一练, the type they open on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DailyPracticeTest {
    private static final String MESSAGE = "今天的三道题都做对了，继续坚持！";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void answerTheDaysQuestionsAndSubmitClocksIn() throws Exception {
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

        app.tap("A");
        app.tap("answer_card_holder");
        PopupWindow card = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the answer card", card != null && card.isShowing());
        View submit = card.getContentView().findViewById(
                app.top().getResources().getIdentifier("btn_submit", "id", app.top().getPackageName()));
        assertEquals("提交", ((android.widget.TextView) submit).getText().toString());
        submit.performClick();
        app.settle(300);
        assertNotNull("two questions are left", app.find("还有题未做完，确定交卷吗？"));
        app.tap("确定");
        assertTrue("the report", app.await(5000, () -> app.top() instanceof DayExerciseReportActivity));

        AppRedirecter.redirect(app.top(), "app://clockin", "每日一练", "home", "banner", "1");
        assertTrue("the submit clocked in", app.await(5000, () -> app.find("1人已完成打卡") != null));
        RecyclerView day = (RecyclerView) app.find("1人已完成打卡").getParent().getParent();
        assertTrue("the messages left on it", app.await(5000, () -> {
            day.scrollToPosition(day.getAdapter().getItemCount() - 1); // the person scrolls down to them
            return app.find(MESSAGE) != null;
        }));
        // J05.4: the like on 小王's message counts the user's like, which the server keeps.
        assertEquals("0", likes(app));
        ((View) app.find(MESSAGE).getParent()).findViewById(id(app, "iv_like")).performClick();
        assertTrue("the like counted", app.await(5000, () -> "1".equals(likes(app))));
        android.app.Activity first = app.top();
        AppRedirecter.redirect(first, "app://clockin", "每日一练", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() != first && app.find("1人已完成打卡") != null));
        RecyclerView again = (RecyclerView) app.find("1人已完成打卡").getParent().getParent();
        assertTrue("the server kept it", app.await(5000, () -> {
            again.scrollToPosition(again.getAdapter().getItemCount() - 1);
            return app.find(MESSAGE) != null && "1".equals(likes(app));
        }));

        while (!(app.top() instanceof com.lorlanex.android.tiku.ui.home.HomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        app.tap("我的");
        app.tap("练习记录"); // J07.4: 每日一练 first
        assertTrue("the day's practice recorded", app.await(5000, () -> app.top()
                instanceof com.lorlanex.android.tiku.ui.exerciserecord.ExerciseRecordActivity
                && app.find("每日一练 " + LocalDate.now()) != null));
        assertNotNull("one answered", app.find("总共：1题"));
    }

    private static int id(HomeStart app, String name) {
        return app.top().getResources().getIdentifier(name, "id", app.top().getPackageName());
    }

    /** The like count on the row of 小王's message. */
    private static String likes(HomeStart app) {
        return ((TextView) ((View) app.find(MESSAGE).getParent()).findViewById(id(app, "tv_like_count"))).getText().toString();
    }
}

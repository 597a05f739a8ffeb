package com.lorlanex.android.tiku.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.Screens;
import start.TestServer;

/**
 * J07.1: the daily practice handed in with its first question right and its second wrong (the third left); the
 * exercise report shows what the server marked (50%, 2 answered, 1 wrong) and its knowledge points, a chapter of
 * the bank each, with the right answers counted per point (1 of 1 for the first chapter); its more link opens the
 * knowledge report with all three points; 错题解析 shows the wrong question alone (J04.3).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ExerciseReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static String text(HomeStart app, String idName) {
        return ((TextView) app.find(idName)).getText().toString();
    }

    @Test
    public void theDaysReportCountsItsKnowledgePoints() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        AppRedirecter.redirect(app.top(), "app://clockin", "每日一练", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.find("0人已完成打卡") != null));
        app.tap("tv_exercise");
        assertTrue(app.await(5000, () -> app.top() instanceof DayExerciseActivity && app.find("我知道了") != null));
        app.tap("我知道了");
        assertTrue(app.await(5000, () -> app.find("初级会计实务练习题") != null));
        PopupWindow guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tap(guide.getContentView(), "下一题"); // the first visit's guide
        app.settle(300);
        app.tap("A"); // right
        app.tap("B"); // wrong
        app.tap("answer_card_holder");
        PopupWindow card = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        card.getContentView().findViewById(app.top().getResources().getIdentifier("btn_submit", "id",
                app.top().getPackageName())).performClick();
        app.settle(300);
        app.tap("确定");
        assertTrue("the report", app.await(5000, () -> app.top() instanceof DayExerciseReportActivity
                && app.find("tv_knowledge_name") != null));
        assertEquals("50%", text(app, "tv_accuracy1"));
        assertEquals("2", text(app, "tv_answer_count"));
        assertEquals("1", text(app, "tv_wrong_count"));
        assertEquals("第1章 初级会计实务（1）", text(app, "tv_knowledge_name"));
        assertEquals("the first chapter's question was right", "答对: 1/1", text(app, "tv_right_count"));

        app.tap("tv_knowledge_more");
        assertTrue(app.await(3000, () -> app.top() instanceof ReportKnowledgeActivity));
        assertNotNull(app.find("第2章 初级会计实务（2）"));
        assertNotNull("the unanswered third", app.find("第3章 初级会计实务（3）"));

        app.top().finish();
        app.settle(300);
        app.tap("tv_wrong_analysis"); // 错题解析: the wrong question alone
        assertTrue(app.await(3000, () -> app.top() instanceof HomeworkSolutionActivity
                && app.find("tv_current_question_count") != null));
        assertEquals("/1", text(app, "tv_current_question_count"));
    }
}

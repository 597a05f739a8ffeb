package com.lorlanex.android.tiku.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.ui.exerciserecord.ExerciseRecordActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import start.HomeStart;
import start.Screens;
import start.TestServer;

/**
 * J07.1: the daily practice handed in with its first question right and its second wrong (the third left); the
 * exercise report shows what the server marked (50%, 2 answered, 1 wrong) and its knowledge points, a chapter of
 * the bank each, with the right answers counted per point (1 of 1 for the first chapter); its more link opens the
 * knowledge report with all three points; 错题解析 shows the wrong question alone (J04.3). Opened again from the Mine
 * tab's practice records, the report's 分享 posters print its own figures: the submit time, the practice time, its 1 wrong
 * question, the three knowledge points and the exam prepared for (初级会计职称).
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

        while (!(app.top() instanceof HomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        app.tap("我的");
        app.tap("练习记录");
        assertTrue(app.await(5000, () -> app.top() instanceof ExerciseRecordActivity
                && app.find("每日一练 " + LocalDate.now()) != null));
        app.tap("每日一练 " + LocalDate.now());
        assertTrue("the day's report again", app.await(5000, () -> app.top() instanceof WelsaNexReportActivity
                && app.find("tv_exercise_use_time") != null && !text(app, "tv_exercise_use_time").isEmpty()
                && app.find("tv_knowledge_name") != null));
        String submitted = text(app, "tv_spend_time").replace("交卷时间： ", "");
        String spent = text(app, "tv_exercise_use_time");
        String wrong = text(app, "tv_wrong_count");
        app.tap("分享");
        assertTrue("the posters", app.await(5000, () -> posterView("desc_tv") != null));
        assertEquals("交卷时间：" + submitted, posterText("desc_tv"));
        assertEquals("练习时间\n" + spent, posterText("total_question_tv"));
        assertEquals("我的错题\n" + wrong, posterText("right_question_tv"));
        assertEquals("初级会计职称刷题打卡", posterText("tv_second_category_name"));
        assertEquals("我正在备考「初级会计职称」", posterText("tv_secondcategory_name"));
        assertEquals(spent, posterText("tv_practice_duration"));
        assertEquals("the knowledge points", "3", posterText("tv_day_count_txt"));
    }

    /** The view of that id name in the popup window shown last: the report's share sheet with its posters. */
    private static View posterView(String idName) {
        PopupWindow shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = shown == null ? null : shown.getContentView();
        return sheet == null ? null : sheet.findViewById(sheet.getResources().getIdentifier(idName, "id",
                sheet.getContext().getPackageName()));
    }

    private static String posterText(String idName) {
        return ((TextView) posterView(idName)).getText().toString();
    }
}

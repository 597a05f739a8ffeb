package com.lorlanex.android.tiku.question.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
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
import start.Screens;
import start.TestServer;

/**
 * J04.8: a choice question of the daily practice as its page's list draws it: the header numbers it 2 of 3; in
 * practice mode a wrong option at once shows the result row (答案错误, the right answer A, the answer B), the
 * analysis and the question's knowledge point (its chapter) as the server tags it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuestionRenderingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The text of that id in the list row showing the shown page's result. */
    private static String inResultRow(HomeStart app, String idName) {
        View row = app.find("答案错误");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(row.getResources().getIdentifier(idName, "id",
                row.getContext().getPackageName()))).getText().toString();
    }

    @Test
    public void aWrongChoiceShowsItsResultAndAnalysis() throws Exception {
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
        app.tap("next_question");
        assertEquals("2", ((TextView) app.find("tv_current_question_index")).getText().toString());

        app.tap("iv_practices_setting");
        app.tap("study_mode_layout");
        // The day of the year picks the chapter's question: chapter 2's q-th is (2+q) 加 2q.
        int q = LocalDate.now().getDayOfYear() % 3 + 1;
        assertNotNull(app.find("初级会计实务练习题 2-" + q));
        assertNull(app.find("答案错误"));
        app.tap("B");
        assertTrue("the result row", app.await(3000, () -> app.find("答案错误") != null));
        assertEquals("A", inResultRow(app, "right_answer_text"));
        assertEquals("B", inResultRow(app, "user_answer_text"));
        assertNotNull("the analysis", app.find((2 + q) + " 加 " + 2 * q + " 等于 " + (2 + 3 * q) + "。"));
        assertTrue("the AI analysis", app.await(3000, () -> app.find("AI解析：本题选A（" + (2 + 3 * q) + "）") != null));
        assertTrue("the knowledge point", app.await(3000, () -> {
            View tag = app.find("第2章 初级会计实务（2）");
            while (tag != null && tag.getId() != tag.getResources().getIdentifier("tag_flow_layout", "id",
                    tag.getContext().getPackageName())) {
                tag = tag.getParent() instanceof View ? (View) tag.getParent() : null;
            }
            return tag != null;
        }));
    }
}

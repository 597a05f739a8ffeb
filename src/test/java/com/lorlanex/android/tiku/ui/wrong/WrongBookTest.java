package com.lorlanex.android.tiku.ui.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.activity.exercise.WrongQuestionExerciseActivity;
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivityV2;
import com.lorlanex.android.tiku.activity.exercise.chapter.WelsaNexActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.report.WelsaNexReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.PracticeSteps;
import start.Screens;
import start.TestServer;

/**
 * J08.1 and J08.4: the Mine tab's wrong-question book shows the user's wrong and mastered counts and, by chapter,
 * the chapters holding wrong questions as the server records them; a chapter's 查看错题 opens the review of exactly
 * that chapter's wrong questions with their analysis and the answer the user gave, counted among the question's answers;
 * its 消灭错题 practises those two wrong questions, and the one answered right is handed in as mastered; the one answered
 * wrong again shows the answer handed in. A mastered question answered wrong in a chapter practice (with the Plus
 * card's trial) is wrong again and no longer mastered. (A tall screen, so the pages' generated layouts give the
 * lists room.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class WrongBookTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static String header(HomeStart app, String header, String count) {
        View root = app.find(header);
        return ((TextView) root.findViewById(root.getResources().getIdentifier(count, "id",
                root.getContext().getPackageName()))).getText().toString();
    }

    @Test
    public void wrongBookCountsByChapterAndReviewsAChaptersWrongQuestions() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        app.tap("错题本");
        assertTrue(app.await(5000, () -> app.top() instanceof WrongQuestionSetCategoryActivity));
        assertTrue("three wrong", app.await(5000,
                () -> "3".equals(header(app, "header_layout_wrong_question_title", "total_error_count"))));
        assertEquals("one mastered", "1", header(app, "header_layout_destroy_question", "resolve_total_count"));

        app.tap("章节");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        assertNotNull("its two wrong questions", app.find("2"));
        assertNotNull("the second chapter's row too", app.find("第2章 初级会计实务（2）"));
        app.tap("第1章 初级会计实务（1）");
        app.tap("查看错题");
        assertTrue(app.await(5000, () -> app.top() instanceof CollectionActivityV2));
        assertTrue(app.await(5000, () -> app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        assertNotNull("of the chapter's two", app.find("/2"));
        assertNotNull(app.find("2 加 1 等于 3。"));
        assertEquals("the answer the user gave", "B", ((TextView) app.find("user_answer_text")).getText().toString());
        assertTrue("the server counts that answer", app.await(3000, () -> app.find("1次") != null));

        app.top().finish();
        app.settle(300);
        app.tap("第1章 初级会计实务（1）");
        app.tap("消灭错题");
        assertTrue(app.await(5000, () -> app.top() instanceof WrongQuestionExerciseActivity
                && app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        assertEquals("the chapter's two wrong questions", "/2",
                ((TextView) app.find("tv_current_question_count")).getText().toString());

        app.tap("A"); // right: the first of the two is mastered
        if (app.find("初级会计实务练习题 1-2") == null) {
            app.tap("next_question");
        }
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 1-2") != null));
        app.tap("B"); // wrong again, with another answer than before
        app.tap("answer_card_holder");
        Screens.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "提交");
        app.settle(1000);
        while (!(app.top() instanceof WrongQuestionSetCategoryActivity)) {
            app.top().finish();
            app.settle(500);
        }
        assertTrue("two wrong left", app.await(5000,
                () -> "2".equals(header(app, "header_layout_wrong_question_title", "total_error_count"))));
        assertEquals("two mastered", "2", header(app, "header_layout_destroy_question", "resolve_total_count"));
        app.tap("章节");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("第1章 初级会计实务（1）");
        app.tap("查看错题");
        assertTrue(app.await(5000, () -> app.top() instanceof CollectionActivityV2
                && app.find("初级会计实务练习题 1-2：3 加 2 等于多少？") != null));
        assertEquals("the answer handed in last", "B", ((TextView) app.find("user_answer_text")).getText().toString());

        // A mastered question (1-3) answered wrong in a chapter practice is wrong again, and no longer mastered.
        while (!(app.top() instanceof HomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        PracticeSteps.takePlusTrial(app);
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("重做"); // the first chapter's, all its questions answered
        assertTrue(app.await(5000, () -> app.top() instanceof SelectQueNumForWelsaNexActivityV2));
        app.tap("已做");
        assertTrue("the chapter's answered questions", app.await(5000, () -> app.find("3/3") != null));
        app.tap("tv_begin_exercise");
        assertTrue(app.await(5000, () -> app.top() instanceof WelsaNexActivity
                && app.find("初级会计实务练习题 1-1") != null));
        PopupWindow guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (guide != null && guide.isShowing() && Screens.find(guide.getContentView(), "下一题") != null) {
            Screens.tap(guide.getContentView(), "下一题"); // the first visit's guide
            app.settle(300);
        }
        app.tap("next_question");
        app.tap("next_question");
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 1-3：4 加 3 等于多少？") != null));
        app.tap("B"); // wrong
        app.tap("answer_card_holder");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_submit).performClick();
        app.settle(300);
        app.tap("确定");
        assertTrue("handed in", app.await(5000, () -> app.top() instanceof WelsaNexReportActivity));
        while (!(app.top() instanceof HomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        app.tap("我的");
        app.tap("错题本");
        assertTrue(app.await(5000, () -> app.top() instanceof WrongQuestionSetCategoryActivity
                && "3".equals(header(app, "header_layout_wrong_question_title", "total_error_count"))));
        assertEquals("no longer mastered", "1", header(app, "header_layout_destroy_question", "resolve_total_count"));
    }
}

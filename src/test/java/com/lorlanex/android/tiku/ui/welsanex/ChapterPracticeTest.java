package com.lorlanex.android.tiku.ui.welsanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivityV2;
import com.lorlanex.android.tiku.activity.exercise.chapter.WelsaNexActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.report.WelsaNexReportActivity;
import com.lorlanex.android.tiku.ui.welsanex.widget.ExerciseEquityCardDialog;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.Screens;
import start.TestServer;

/**
 * J05.1 and J05.2: a new user (given 3 free energy by the server) opens the practice tab, whose chapters come from
 * the server; a chapter's 练习 opens the question-count choice with the chapter's count (the first visit's guide says
 * 我知道了 and closes on it); the energy covers the 3
 * questions, so the practice starts with the chapter's questions; the first, answered wrong and its answer looked at,
 * is cleared by the answer card's 重做 and answered again; one is answered right, one wrong, it is handed in
 * and reported (the home tab, loaded again from its disk cache after the hand-in, keeps its practice card); the server counts the 3 energy it used, so the next practice of the chapter is refused with the
 * energy offer. The chapter page (/welsaNex) then lists the three chapters, the practised one with its 2 answers and
 * the server's right percent, and the home's practice card, once the app starts again, counts the 2 answers and the
 * right one (J03.5), and the wrong one is in the wrong book (J08.1). A chapter's row opens its knowledge point
 * (J05.1). (A tall screen leaves the question list room under the header.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChapterPracticeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static ExerciseEquityCardDialog wall() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ExerciseEquityCardDialog && dialog.isShowing()) {
                return (ExerciseEquityCardDialog) dialog;
            }
        }
        return null;
    }

    /** How many views under view show the text. */
    private static int shown(View view, String text) {
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    @Test
    public void aPracticeStartsWithinTheEnergyIsReportedAndTheNextIsRefused() throws Exception {
        HomeStart app = HomeStart.signedIn("13700000021");
        assertTrue("the new user's gift", app.await(10000, () -> app.dialog() != null));
        app.dialog().onBackPressed();
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("练习");
        assertTrue("the subject's chapters come from the server",
                app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        assertNotNull("with the done count of its 3 questions", app.find("0/3"));
        app.tap("第1章 初级会计实务（1）");
        assertTrue("the row opens its knowledge point (the chapter's own)", app.await(5000,
                () -> shown(app.top().getWindow().getDecorView(), "第1章 初级会计实务（1）") == 2));
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.top() instanceof SelectQueNumForWelsaNexActivityV2));
        assertTrue("the chapter's count arrives", app.await(5000, () -> app.find("3/3") != null));
        PopupWindow firstGuide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the first visit's guide, with its words", firstGuide != null && firstGuide.isShowing()
                && Screens.find(firstGuide.getContentView(), "我知道了") != null);
        Screens.tap(firstGuide.getContentView(), "我知道了");
        app.settle(300);
        assertTrue(!firstGuide.isShowing());
        assertTrue("free energy left", app.find("tv_energy_desc").getVisibility() != View.VISIBLE);

        app.tap("tv_begin_exercise");
        assertTrue("the practice starts", app.await(5000, () -> app.top() instanceof WelsaNexActivity
                && app.find("初级会计实务练习题 1-1") != null));
        assertEquals("the header counts from the first question", "1",
                ((TextView) app.find("tv_current_question_index")).getText().toString());
        assertEquals("/3", ((TextView) app.find("tv_current_question_count")).getText().toString());
        PopupWindow guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (guide != null && guide.isShowing() && Screens.find(guide.getContentView(), "下一题") != null) {
            Screens.tap(guide.getContentView(), "下一题"); // the first visit's guide
            app.settle(300);
        }
        // The answer card's 重做 (J04.2): B answered and 看答案 asked, 重做 clears question 1, which shows no
        // analysis and takes the new answer.
        app.tap("B");
        app.tap("看答案");
        assertNotNull(app.find("答案错误"));
        app.tap("answer_card_holder");
        Screens.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "重做");
        app.settle(300);
        assertNull("question 1 without its old analysis", app.find("答案错误"));
        app.tap("A"); // right
        if (app.find("初级会计实务练习题 1-2") == null) {
            app.tap("next_question");
        }
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 1-2") != null));
        app.tap("B"); // wrong
        app.tap("answer_card_holder");
        PopupWindow card = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        card.getContentView().findViewById(R.id.btn_submit).performClick();
        app.settle(300);
        app.tap("确定");
        assertTrue("the report", app.await(5000, () -> app.top() instanceof WelsaNexReportActivity
                && app.find("tv_answer_count") != null));
        assertEquals("2", ((TextView) app.find("tv_answer_count")).getText().toString());
        assertEquals("1", ((TextView) app.find("tv_wrong_count")).getText().toString());

        app.top().onBackPressed();
        assertTrue("leaving the report offers the free Plus card", app.await(3000, () -> app.dialog() != null));
        app.tap("iv_close");
        app.top().onBackPressed();
        assertTrue("the analysis not viewed yet", app.await(3000, () -> app.find("取消") != null));
        app.tap("取消");
        if (app.top() instanceof WelsaNexReportActivity) {
            app.top().onBackPressed();
        }
        app.settle(1000);
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("首页");
        assertTrue("the home tab, loaded again after the hand-in, keeps its practice card",
                app.await(5000, () -> app.find("tv_goon_exercise") != null));
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("练习");
        assertTrue("the unanswered question", app.await(5000, () -> app.find("1/3") != null));
        assertEquals("no free energy left", View.VISIBLE, app.find("tv_energy_desc").getVisibility());
        app.tap("tv_begin_exercise");
        assertEquals("能量不够", ShadowToast.getTextOfLatestToast());
        assertTrue("the energy offer", app.await(3000, () -> wall() != null));
        assertNotNull("the energy the practice used is counted",
                Screens.find(wall().getWindow().getDecorView(), "0"));
        app.settle(1000);
        assertTrue("no practice opens", app.top() instanceof SelectQueNumForWelsaNexActivityV2);

        AppRedirecter.redirect(app.top(), "/welsaNex", "章节练习", "home", "banner", "1");
        assertTrue("the chapter page lists the three chapters", app.await(5000, () -> app.top()
                instanceof CategoryWelsaNexActivity && app.find("第3章 初级会计实务（3）") != null));
        assertNotNull(app.find("第2章 初级会计实务（2）"));
        assertNotNull("the practised chapter's answers", app.find("2/3"));
        assertNotNull("and right percent, as the server counts them", app.find("正确率50%"));
        while (!(app.top() instanceof HomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        app.tap("我的");
        app.tap("错题本");
        assertTrue("the wrong answer is in the wrong book", app.await(5000,
                () -> app.find("header_layout_wrong_question_title") != null && "1".contentEquals(((TextView) app.find(
                        "header_layout_wrong_question_title").findViewById(R.id.total_error_count)).getText())));

        // Started again, the home's practice card counts the 2 answers of the box's 9, 1 of them right (J03.5).
        app.relaunch();
        assertTrue(app.await(10000, () -> app.top() instanceof HomeActivity
                && app.top().findViewById(R.id.tv_goon_exercise) != null
                && "2/9".contentEquals(((TextView) app.top().findViewById(R.id.tv_goon_exercise)).getText())));
        assertEquals("50%", ((TextView) app.top().findViewById(R.id.tv_right_percent)).getText().toString());
    }
}

/*
 * Signs in a new user and clears the start-up pop-ups in the order they appear: the gift dialog by
 * back, then the × pop-up, then the update tip. It then goes from the practice tab into chapter 1,
 * answers all 3 of its questions with A, and hands them in through the answer card's pop-up.
 * Because the server then counts the chapter as done, the report shows 开始下一章, and the test checks
 * that this opens the question-count screen for chapter 2.
 */
package com.lorlanex.android.tiku.ui.welsanex;

import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivity;
import com.lorlanex.android.tiku.ui.report.WelsaNexReportActivity;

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
 * J05.2: a new user practises the first chapter to its last question on the 3 free energy; the server finds the
 * chapter done, so the report offers the next chapter, whose question count 开始下一章 opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChapterNextTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aFinishedChapterOffersTheNextOne() throws Exception {
        HomeStart app = HomeStart.signedIn("13700000022");
        // Each pop-up is awaited before it is dismissed, since the next one only shows after it; a
        // tap made too early would find nothing.
        assertTrue("the new user's gift", app.await(10000, () -> app.dialog() != null));
        app.dialog().onBackPressed();
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        // The first 练习 opens the practice tab; the second, below, is the chapter row's button.
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.find("3/3") != null));
        app.tap("tv_begin_exercise");
        assertTrue(app.await(5000, () -> app.find("初级会计实务练习题 1-1") != null));
        // The guide only shows on a first visit, so it is looked for instead of asserted, and
        // closed only if its 下一题 is there.
        PopupWindow guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (guide != null && guide.isShowing() && Screens.find(guide.getContentView(), "下一题") != null) {
            Screens.tap(guide.getContentView(), "下一题");
            app.settle(300);
        }
        for (int n = 1; n <= 3; n++) {
            // The text is built into a new local on each pass, because the lambda below cannot
            // capture n, which changes.
            String question = "初级会计实务练习题 1-" + n;
            assertTrue(app.await(3000, () -> app.find(question) != null));
            app.tap("A");
            // If answering already moved to the next question, next_question is skipped; for
            // example, after 1-1 is answered and 1-2 shows, no tap is made. At n = 3 there is no
            // next question, so there is no tap.
            if (n < 3 && app.find("初级会计实务练习题 1-" + (n + 1)) == null) {
                app.tap("next_question");
            }
        }
        app.tap("answer_card_holder");
        // The answer card opens as a pop-up window, so its submit button is found by id on the
        // latest pop-up.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_submit).performClick();
        app.settle(300);
        // The confirm step may not show, so 确定 is tapped only when it is there.
        if (app.find("确定") != null) {
            app.tap("确定");
        }
        assertTrue("the chapter is done", app.await(5000, () -> app.top() instanceof WelsaNexReportActivity
                && app.find("开始下一章") != null));
        app.tap("开始下一章");
        assertTrue("the next chapter's count", app.await(5000, () -> app.top() instanceof SelectQueNumForWelsaNexActivity
                && app.find("第2章 初级会计实务（2）") != null));
    }
}

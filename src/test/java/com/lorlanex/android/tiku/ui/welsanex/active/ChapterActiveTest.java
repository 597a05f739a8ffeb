package com.lorlanex.android.tiku.ui.welsanex.active;

import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.lorlanex.android.tiku.activity.active.ActiveTikuActivityV3;
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivity;
import com.lorlanex.android.tiku.ui.welsanex.CategoryWelsaNexActivity;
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
import stubserver.HomeExtraApi;

/**
 * J05.3: a chapter of the chapter practice page (/welsaNex, as a banner carries it) goes through the home screen's
 * campaign check (the unlock pop-up once 5 answers are handed in in the exam's boxes, with no Plus card, no box
 * bought and no adviser added); a new user has handed in none, so the chapter's question count opens. Once the
 * chapter's 3 questions and the day's practice are handed in (5 questions in all), the next chapter tap shows the
 * campaign page; with the adviser added on WeChat, its check activates the practice and the question count opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChapterActiveTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aChapterOfTheChapterPageAsksActivationPastTheCampaignsCount() throws Exception {
        HomeStart app = HomeStart.signedIn("13700000053");
        assertTrue("the new user's gift", app.await(10000, () -> app.dialog() != null));
        app.dialog().onBackPressed();
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "/welsaNex", "章节练习", "home", "banner", "1");
        assertTrue("the subject's chapters", app.await(5000, () -> app.top() instanceof CategoryWelsaNexActivity
                && app.find("第1章 初级会计实务（1）") != null));
        app.tap("练习");
        assertTrue("the chapter's question count", app.await(5000,
                () -> app.top() instanceof SelectQueNumForWelsaNexActivity));

        app.tap("tv_begin_exercise");
        answerAndHandIn(app, "1-1", "1-2", "1-3");
        AppRedirecter.redirect(app.top(), "app://clockin", "每日一练", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.find("0人已完成打卡") != null));
        app.tap("tv_exercise");
        assertTrue(app.await(5000, () -> app.find("我知道了") != null));
        app.tap("我知道了");
        int pick = LocalDate.now().getDayOfYear() % 3 + 1;
        answerAndHandIn(app, "1-" + pick, "2-" + pick, "3-" + pick);
        AppRedirecter.redirect(app.top(), "/welsaNex", "章节练习", "home", "banner", "1");
        assertTrue("the chapter done", app.await(5000, () -> app.find("重做") != null));
        app.tap("重做");
        assertTrue("the campaign page", app.await(5000, () -> app.top() instanceof ActiveTikuActivityV3));
        HomeExtraApi.addAdviser("13700000053", 101);
        app.tap("tv_check_active");
        assertTrue("activated", app.await(5000, () -> app.top() instanceof CategoryWelsaNexActivity));
        app.tap("重做");
        assertTrue("the practice goes on", app.await(5000, () -> app.top() instanceof SelectQueNumForWelsaNexActivity));
    }

    /** Answers A to the questions (by their numbers), past the first visit's guide, and hands them in. */
    private static void answerAndHandIn(HomeStart app, String... questions) throws Exception {
        assertTrue(app.await(5000, () -> app.find("初级会计实务练习题 " + questions[0]) != null));
        PopupWindow guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (guide != null && guide.isShowing() && Screens.find(guide.getContentView(), "下一题") != null) {
            Screens.tap(guide.getContentView(), "下一题");
            app.settle(300);
        }
        for (int n = 0; n < questions.length; n++) {
            app.tap("A");
            if (n + 1 < questions.length && app.find("初级会计实务练习题 " + questions[n + 1]) == null) {
                app.tap("next_question");
            }
        }
        app.tap("answer_card_holder");
        Screens.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "提交");
        app.settle(300);
        if (app.find("确定") != null) {
            app.tap("确定");
        }
        app.settle(1000);
    }
}

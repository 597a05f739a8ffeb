package com.lorlanex.android.tiku.ui.welsanex.active;

import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivity;
import com.lorlanex.android.tiku.ui.welsanex.CategoryWelsaNexActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J05.3: a chapter of the chapter practice page (/welsaNex, as a banner carries it) goes through the home screen's
 * campaign check (the unlock pop-up once 5 answers are handed in in the exam's boxes, with no Plus card, no box
 * bought and no adviser added); a new user has handed in none, so the chapter's question count opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChapterActiveTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aChapterOfTheChapterPageStartsBelowTheCampaignsCount() throws Exception {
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
    }
}

package com.lorlanex.android.tiku.ui.welsanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivityV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/**
 * J05.1 and J05.2: the practice tab lists the chosen subject's chapters from the server; a chapter's 练习 opens the
 * question-count choice with the chapter's count, and starting is refused while the user has no energy (no Plus
 * card, nothing exchanged), so no practice opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void chapterListOpensTheCountChoiceAndNoEnergyRefusesTheStart() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("练习");
        assertTrue("the subject's chapters come from the server",
                app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        assertNotNull("with the done count of its 3 questions", app.find("0/3"));
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.top() instanceof SelectQueNumForWelsaNexActivityV2));
        assertTrue("the chapter's count arrives", app.await(5000, () -> app.find("3/3") != null));

        app.tap("tv_begin_exercise");
        assertEquals("能量不够", ShadowToast.getTextOfLatestToast());
        app.settle(1000);
        assertTrue("no practice opens", app.top() instanceof SelectQueNumForWelsaNexActivityV2);
    }
}

/*
 * Checks that a wrong question reviewed from the wrong book offers 举一反三, and that it opens a
 * practice of that chapter's other questions. The Plus card must be taken first at the energy
 * wall, reached by starting a chapter practice. The wall is then closed and the practice page
 * finished, before the path goes through 我的 and 错题本.
 */
package com.lorlanex.android.tiku.activity.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.welsanex.widget.ExerciseEquityCardDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/**
 * J05.8: with the free Plus card taken at the energy wall, a wrong question reviewed from the wrong book offers
 * 举一反三 (the server has other questions of its chapter, its knowledge point), which opens the chapter's practice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FromOneToOtherTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Scans every dialog Robolectric has seen shown and returns the first ExerciseEquityCardDialog
     * still showing, or null. This lets await poll until the wall appears.
     */
    private static Dialog wall() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ExerciseEquityCardDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aWrongQuestionsChapterOffersItsOtherQuestions() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        // The first 练习 above switched tabs; this second one is tapped once the chapter list has
        // loaded.
        app.tap("练习");
        assertTrue("第2章 (第1章 all answered): 2 of 3 left", app.await(5000, () -> app.find("2/3") != null));
        app.tap("tv_begin_exercise");
        assertTrue("the energy wall", app.await(3000, () -> wall() != null));
        // Gives the wall time to finish setting up before its Plus entry is clicked.
        app.settle(1000);
        // The dialog's views sit in its own window, so the Plus entry is found through the
        // dialog's decor view rather than app.find.
        wall().getWindow().getDecorView().findViewById(R.id.plus_layout).performClick();
        assertTrue(app.await(5000, () -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        // The wall is closed by hand and the practice page finished, so the next taps land on the
        // home tabs.
        wall().dismiss();
        app.top().finish();
        app.settle(500);
        app.tap("我的");
        app.tap("错题本");
        assertTrue(app.await(5000, () -> app.find("章节") != null));
        app.tap("章节");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("第1章 初级会计实务（1）");
        app.tap("查看错题");
        assertTrue(app.await(5000, () -> app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        assertTrue("the chapter has other questions", app.await(5000, () -> app.find("举一反三") != null));
        app.tap("举一反三");
        assertTrue("the chapter's questions to practise", app.await(5000,
                () -> app.top() instanceof FromOneToOtherExerciseActivity && app.find("初级会计实务练习题 1-1") != null));
        // The practice's question counter ends in /3, matching the three questions the server has
        // for the chapter.
        assertEquals("/3", ((TextView) app.find("tv_current_question_count")).getText().toString());
    }
}

package com.lorlanex.android.tiku.question.player;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.PopupWindow;

import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.HomeStart;
import start.Screens;
import start.TestServer;

/**
 * J04.7 refused: without the Plus card, tapping a question's analysis video in the daily practice's recite mode
 * offers the card (its free trial, as the server has one) and plays nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AnalysisVideoPlusOfferTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static Dialog offer() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof OpenEquityCardDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void withoutThePlusCardTheVideoIsOfferedTheCard() throws Exception {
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
        app.tap("next_question"); // the header's tools answer once a page is turned
        app.tap("previous_question");
        app.tap("iv_practices_setting");
        app.tap("recite_mode_layout");
        assertTrue("the first chapter's question has a video", app.await(3000, () -> app.find("video_layout") != null
                && app.find("video_layout").isShown()));

        app.tap("video_layout");
        assertTrue("the Plus card offered", app.await(5000, () -> offer() != null));
        assertNull("no player on the page", app.find("list_button"));
    }
}

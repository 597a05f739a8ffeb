package com.lorlanex.android.tiku.question.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.PopupWindow;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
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

import java.time.LocalDate;

import start.HomeStart;
import start.Screens;
import start.TestServer;

/**
 * J04.7: with the Plus trial card taken (at the energy wall), a question's analysis video plays in the daily
 * practice's recite mode, and the player's full-screen button opens the full-screen page with that video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AnalysisVideoFullScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static Dialog wall() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ExerciseEquityCardDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theAnalysisVideoGoesFullScreen() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.find("3/3") != null));
        app.tap("tv_begin_exercise");
        assertTrue("the energy wall", app.await(3000, () -> wall() != null));
        app.settle(1000);
        wall().getWindow().getDecorView().findViewById(R.id.plus_layout).performClick();
        assertTrue(app.await(5000, () -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        app.top().finish();
        app.settle(300);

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
        app.tap("list_button");
        assertTrue(app.await(3000, () -> app.top() instanceof TikuQuestionFullPlayActivity));
        int q = LocalDate.now().getDayOfYear() % 3 + 1; // the day's question of the first chapter
        assertEquals("http://127.0.0.1/video/analysis-9000" + q + ".m3u8",
                app.top().getIntent().getStringExtra("videoUrl"));
    }
}

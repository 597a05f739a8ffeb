/*
 * Checks the tools in a question page's header by driving the signed-in app through a daily
 * practice against the test server. The run opens the practice, closes its first-visit guide and
 * turns a page, then uses the more menu for the calculator, the scratch paper and the 大 text size.
 * It then switches to recite mode from the settings window. Each step waits on what the previous
 * one put on screen, so the order of taps is fixed. The last check reads back, from the stub
 * server's record, the question shown before leaving.
 */
package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.android.tiku.ui.calculator.CalculateActivity;
import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.widgets.doodle.DoodleActivityV2;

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
 * J04.5: on a question page (the daily practice, its first-visit guide closed, a page turned, no pause card) the
 * header's more menu opens the calculator, which works out 12+30, 1÷3×3 and 12+12%, and the scratch paper, which its bar
 * closes; its 大 enlarges the question, also in
 * the practice opened again; its settings window (考试模式, 练习模式, 背题模式 with their notes) switches to recite mode,
 * which shows the question's answer and analysis unanswered; leaving it sends the questions viewed, which the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuestionToolsTest {

    /**
     * Runs once before the class's test, so the app under test has a server to talk to from its
     * first request.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void calculatorAndReciteModeFromTheQuestionHeader() throws Exception {
        // The first two prompts after sign-in arrive one after another and cover the home page, so
        // each is awaited before it is tapped.
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        // Goes straight to the clock-in page through the app's redirect handler instead of tapping
        // through the home feed.
        AppRedirecter.redirect(app.top(), "app://clockin", "每日一练", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.find("0人已完成打卡") != null));
        app.tap("tv_exercise");
        assertTrue(app.await(5000, () -> app.top() instanceof DayExerciseActivity && app.find("我知道了") != null));
        app.tap("我知道了");
        assertTrue(app.await(5000, () -> app.find("初级会计实务练习题") != null));

        // Robolectric reports the popup shown most recently; at this point that is the guide,
        // since nothing else has opened one.
        PopupWindow guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the first visit's guide", guide != null && guide.isShowing());
        Screens.tap(guide.getContentView(), "下一题");
        // Lets the guide's dismissal run before its state is checked.
        app.settle(300);
        assertTrue(!guide.isShowing());
        app.tap("next_question"); // the header's tools answer once a page is turned
        assertNull("not paused: no pause card", app.find("继续做题"));

        app.tap("iv_practices_more");
        // Taken right after the tap, so the latest popup is the menu and not the earlier guide.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the more menu", menu != null && menu.isShowing());
        Screens.tap(menu.getContentView(), "计算器");
        app.settle(300);
        assertTrue(app.await(3000, () -> app.top() instanceof CalculateActivity));
        // 12 + 30 = 42, keyed digit by digit.
        for (String key : new String[]{"btn_1", "btn_2", "btn_add", "btn_3", "btn_0", "btn_equa"}) {
            app.tap(key);
        }
        assertEquals("42", ((TextView) app.find("print")).getText().toString());
        // btn_c clears the 42 first. Without it the next keys would extend the old result. 1 ÷ 3 ×
        // 3 must come back as exactly 1 on the display.
        for (String key : new String[]{"btn_c", "btn_1", "btn_divi", "btn_3", "btn_mult", "btn_3", "btn_equa"}) {
            app.tap(key);
        }
        assertEquals("1", ((TextView) app.find("print")).getText().toString());
        // 12 + 12 then %: the percent turns only the second 12 into 0.12, so the sum is 12 + 0.12
        // = 12.12, not 24% of anything.
        for (String key : new String[]{"btn_c", "btn_1", "btn_2", "btn_add", "btn_1", "btn_2", "btn_per"}) {
            app.tap(key);
        }
        assertEquals("the percent takes the last number only", "12.12", ((TextView) app.find("print")).getText().toString());
        // Closing the calculator returns to the practice, whose header is needed again.
        app.top().finish();
        app.settle(300);
        app.tap("iv_practices_more");
        Screens.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "草稿纸");
        assertTrue(app.await(3000, () -> app.top() instanceof DoodleActivityV2));
        app.tap("iv_close");
        assertTrue("its bar closes the scratch paper", app.await(3000, () -> app.top() instanceof DayExerciseActivity));

        // Checked before recite mode so that the later 解析 is known to come from the mode switch.
        assertNull("unanswered, no analysis yet", app.find("解析"));
        // The size before 大 is the baseline; the check after it needs only to be strictly larger.
        float standard = ((TextView) app.find("question_text")).getTextSize();
        app.tap("iv_practices_more");
        Screens.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "大");
        app.settle(300);
        float large = ((TextView) app.find("question_text")).getTextSize();
        assertTrue("大 enlarges the question", large > standard);
        app.top().finish(); // the practice opened again keeps 大
        app.settle(300);
        app.tap("tv_exercise");
        // The guide may or may not come again on the second visit, so it is dismissed only if it
        // shows within three seconds.
        if (app.await(3000, () -> app.find("我知道了") != null)) {
            app.tap("我知道了");
        }
        assertTrue(app.await(5000, () -> app.top() instanceof DayExerciseActivity && app.find("初级会计实务练习题") != null));
        // Float sizes are compared with a small tolerance.
        assertEquals(large, ((TextView) app.find("question_text")).getTextSize(), 0.01f);
        app.tap("next_question");

        app.tap("iv_practices_setting");
        assertTrue(app.dialog() != null);
        assertTrue("the modes with their notes", app.find("考试模式") != null && app.find("练习模式") != null
                && app.find("直接显示答案和解析，边看边记") != null);
        app.tap("背题模式");
        assertTrue("recite mode shows the analysis", app.await(3000, () -> app.find("解析") != null));
        // Read while the practice is still on top, since pressing back changes what top() returns.
        long shown = ((DayExerciseActivity) app.top()).getCurrentWrapper().questionId;
        app.top().onBackPressed(); // leaving recite mode sends the questions viewed
        long uid = com.lorlanex.android.tiku.utils.UserHelper.getUser().id;
        // Gives the upload time to reach the stub server before its record is read.
        app.settle(1000);
        assertTrue("the server keeps the question viewed", stubserver.PageExtrasApi.viewed(uid).contains(shown));
    }
}

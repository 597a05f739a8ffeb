package com.lorlanex.android.studycenter.assistant.ui.widget;

import static org.junit.Assert.assertNotNull;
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

import start.HomeStart;
import start.Screens;
import start.TestServer;

/**
 * J14.2: with the Plus trial card taken, a question whose answer shows (recite mode) offers the floating assistant;
 * its tap opens the assistant as a dialog over the question; a question asked there is answered from the bank and one
 * of the free questions is used up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AssistantDialogTest {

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
    public void theQuestionsAssistantAnswersOverIt() throws Exception {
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
        Screens.tap(guide.getContentView(), "下一题");
        app.settle(300);
        app.tap("iv_practices_setting");
        app.tap("recite_mode_layout");
        assertTrue("the floating assistant", app.await(3000, () -> app.find("assistant_float_layout") != null
                && app.find("assistant_float_layout").isShown()));

        app.tap("assistant_float_layout");
        assertTrue("the dialog over the question", app.await(5000,
                () -> app.top() instanceof DayExerciseActivity && app.dialog() != null && app.find("剩5次") != null));
        app.type("et_input", "初级会计实务练习题1-1：2加1等于多少？");
        app.tap("tv_input_send");
        assertTrue("the answer from the bank", app.await(5000, () -> app.find("正确答案：A（3）") != null));
        assertNotNull("one question used", app.find("剩4次"));
    }
}

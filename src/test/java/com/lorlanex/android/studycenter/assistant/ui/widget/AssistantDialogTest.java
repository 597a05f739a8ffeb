package com.lorlanex.android.studycenter.assistant.ui.widget;

import static org.junit.Assert.assertTrue;


import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.PracticeSteps;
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

    @Test
    public void theQuestionsAssistantAnswersOverIt() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        PracticeSteps.takePlusTrial(app);
        PracticeSteps.openDailyPractice(app);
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
        assertTrue("one question used", app.await(5000, () -> app.find("剩4次") != null));
    }
}

package com.lorlanex.android.studycenter.assistant.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.PracticeSteps;
import start.TestServer;

/**
 * J14.1: the home's AI答疑 tile (shown to a holder of the Plus card, here its free trial) opens the AI assistant's
 * chat; a question typed there is answered from the question bank (the server stand-in's plain answer) and one of
 * the free questions is used up. Without the card the tile is not shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AssistantChatTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void askedQuestionIsAnsweredAndCounted() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertTrue("the home feed", app.await(5000, () -> app.find("错题本") != null));
        assertNull("no AI答疑 without the card", app.find("AI答疑"));
        PracticeSteps.takePlusTrial(app);
        app.tap("首页");
        assertTrue("the card holder's AI答疑", app.await(5000, () -> app.find("AI答疑") != null));
        app.tap("AI答疑");
        assertTrue(app.await(5000, () -> app.top() instanceof AssistantActivity));
        assertTrue("the free questions left", app.await(5000, () -> app.find("剩5次") != null));

        app.type("et_input", "初级会计实务练习题1-1：2加1等于多少？");
        app.tap("tv_input_send");
        assertTrue("the answer from the bank", app.await(5000, () -> app.find("正确答案：A（3）") != null));
        assertTrue("one question used", app.await(5000, () -> app.find("剩4次") != null));
    }
}

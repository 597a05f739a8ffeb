package com.lorlanex.android.tiku.ui.home.index;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.estimatescore.categorylist.EstimateCategoryActivity;
import com.lorlanex.android.tiku.question.camera.QuestionCameraActivity;
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity;
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionSetCategoryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J03.2 and J03.4: the subject's home feed loads from the server (not only from its empty disk cache): the feature
 * grid and the tool row, with the score-estimate entry because the server lists the subject among its estimate
 * categories, and the exam's estimate card (去预约 before the exam) opening the estimate list; a grid feature (刷题挑战) and the tools (错题本, 拍题答疑) each open their screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeFeedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void feedShowsTheFeaturesAndTheyOpenTheirScreens() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertTrue("the feed's feature grid", app.await(5000, () -> app.find("刷题挑战") != null));
        assertNotNull("the server's estimate subject", app.find("真题估分"));
        assertNotNull(app.find("刷题记录"));
        app.tap("去预约"); // the exam's after-exam estimate card, before the exam
        assertTrue("the estimate card", app.await(5000, () -> app.top() instanceof EstimateCategoryActivity));
        app.top().finish();
        app.settle(300);

        app.tapItem("刷题挑战");
        assertTrue(app.await(5000, () -> app.top() instanceof ChallengeHomeActivity));
        app.top().finish();
        app.settle(300);

        app.tap("错题本");
        assertTrue(app.await(5000, () -> app.top() instanceof WrongQuestionSetCategoryActivity));
        app.top().finish();
        app.settle(300);

        app.tap("拍题答疑");
        assertTrue("the photo search's camera", app.await(5000, () -> app.top() instanceof QuestionCameraActivity));
    }
}

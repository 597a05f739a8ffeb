package com.lorlanex.android.tiku.ui.home.index;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.estimatescore.categorylist.EstimateCategoryActivity;
import com.lorlanex.android.tiku.question.camera.QuestionCameraActivity;
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity;
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionSetCategoryActivity;

import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.report.DayExerciseReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.PracticeSteps;
import start.Screens;
import start.TestServer;

/**
 * J03.2 and J03.4: the subject's home feed loads from the server (not only from its empty disk cache): the feature
 * grid and the tool row, with the score-estimate entry because the server lists the subject among its estimate
 * categories, and the exam's estimate card (去预约 before the exam) opening the estimate list; a grid feature (刷题挑战, once a daily practice handed in has replaced the grid's list) and the tools (错题本, 拍题答疑) each open their screen.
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

        PracticeSteps.openDailyPractice(app); // a daily practice handed in replaces the home's feature list
        app.tap("A");
        app.tap("answer_card_holder");
        Screens.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "提交");
        app.tap("确定");
        assertTrue(app.await(5000, () -> app.top() instanceof DayExerciseReportActivity));
        while (!(app.top() instanceof HomeActivity)) {
            app.top().finish();
            app.settle(1000);
        }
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

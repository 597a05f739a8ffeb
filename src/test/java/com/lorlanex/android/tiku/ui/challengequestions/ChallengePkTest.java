package com.lorlanex.android.tiku.ui.challengequestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.ui.challengequestions.exercise.ChallengePkExerciseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import start.HomeStart;
import start.TestServer;

/**
 * J05.9: the challenge page's match pairs the user with another user (小王, shown masked) whose answers the server
 * replays; the user answers the five questions, the match is handed in and kept by the server, and its report shows
 * both sides' right answers (in words and on each side's score bar) and the opponent's time as the server computed
 * it; its analysis shows the match's questions with the answers given; the PK ranking then ranks the user, and
 * 刷题排行榜, which counts sprints alone, does not (J05.11).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChallengePkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void matchIsPlayedAndReported() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertTrue(app.await(5000, () -> app.find("刷题挑战") != null));
        app.tapItem("刷题挑战");
        assertTrue(app.await(5000, () -> app.top() instanceof ChallengeHomeActivity));
        app.tap("tv_challenge_pk");
        assertTrue("matched", app.await(5000, () -> app.top() instanceof ChallengePkExerciseActivity));
        assertNotNull("the opponent", app.find("小*"));
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));

        for (int i = 0; i < 5; i++) {
            app.tap("A");
            app.settle(2000);
        }
        assertTrue("the match report", app.await(15000, () -> app.top() instanceof ChallengeReportActivity));
        assertEquals("its own title", "挑战报告", ((TitleBar) app.find("title_bar")).getTitle().toString());
        assertTrue(app.await(3000, () -> app.find("tv_my_right_count") != null
                && "答对5题".contentEquals(((android.widget.TextView) app.find("tv_my_right_count")).getText())));
        assertNotNull("the opponent's right answers", app.find("tv_opponent_right_count"));
        assertTrue("答对5题".contentEquals(((android.widget.TextView) app.find("tv_opponent_right_count")).getText()));
        assertTrue("用时 00:15".contentEquals(((android.widget.TextView) app.find("tv_opponent_spend_time")).getText()));
        for (String bar : new String[] {"segmentbar1", "segmentbar2"}) { // the number each score bar shows
            android.view.View view = app.find(bar);
            android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
            view.draw(canvas);
            assertEquals(bar + " shows the right answers", "5", ((ShadowLegacyCanvas) Shadow.extract(canvas))
                    .getDrawnTextEvent(0).text);
        }

        app.tap("tv_analysis");
        assertTrue("the match's solutions", app.await(5000, () -> app.top() instanceof HomeworkSolutionActivity
                && app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        assertEquals("/5", ((android.widget.TextView) app.find("tv_current_question_count")).getText().toString());
        assertEquals("the answer given", "A", ((android.widget.TextView) app.find("user_answer_text")).getText().toString());

        while (!(app.top() instanceof ChallengeHomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        app.tap("tv_challenge_rank");
        assertTrue("the match ranks the user", app.await(5000, () -> app.find("小李  我的排名：第1名") != null));

        while (!(app.top() instanceof ChallengeHomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        app.tap("tv_single_machine_challenge_rank");
        assertTrue("the sprint ranking counts no match", app.await(5000, () -> app.find("小李  我的排名：未上榜") != null));
    }
}

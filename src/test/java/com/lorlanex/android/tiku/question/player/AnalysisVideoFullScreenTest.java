package com.lorlanex.android.tiku.question.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import start.HomeStart;
import start.PracticeSteps;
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

    @Test
    public void theAnalysisVideoGoesFullScreen() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        PracticeSteps.takePlusTrial(app);
        PracticeSteps.openDailyPractice(app);
        PracticeSteps.showAnalysisVideo(app);

        app.tap("video_layout");
        app.tap("list_button");
        assertTrue(app.await(3000, () -> app.top() instanceof TikuQuestionFullPlayActivity));
        int q = LocalDate.now().getDayOfYear() % 3 + 1; // the day's question of the first chapter
        assertEquals("http://127.0.0.1/video/analysis-9000" + q + ".m3u8",
                app.top().getIntent().getStringExtra("videoUrl"));
    }
}

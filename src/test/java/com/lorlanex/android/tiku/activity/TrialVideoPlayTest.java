/*
 * Checks that a trial-lesson route opens the video player titled from its link and plays the
 * server's trial video. Playback is judged by the player's two time labels: their sum must match
 * the clip's length, and the played time must keep growing.
 */
package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J09.2: a trial lesson's link (the route /trialVideoPlay with the lesson id, as a banner gives it) opens the video
 * player under the link's title; it asks the server for the trial lesson's video and plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialVideoPlayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aTrialLessonPlaysFromItsLink() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "/trialVideoPlay?lesson_id=920101&name=%E8%AF%95%E5%90%AC%E7%AC%AC1%E8%AE%B2",
                "试听", "首页", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof VideoPlayerActivity));
        assertEquals("试听第1讲", ((TextView) app.find("tv_title")).getText().toString());
        // The time played plus the time left should add up to the clip. Either 59 or 60 is
        // accepted, to allow for the two labels rounding separately. For example, 0:05 played and
        // 0:55 left make 60. played > 0 shows that playback has started.
        assertTrue("the server's trial video (one minute) plays, the time left beside the time played", app.await(5000, () -> {
            int played = seconds(app, "tv_current_time");
            int total = played + seconds(app, "tv_surplus_time");
            return played > 0 && (total == 59 || total == 60);
        }));
        String before = ((TextView) app.find("tv_current_time")).getText().toString();
        app.settle(2000);
        // A plain string comparison. Two seconds later the played label must sort after the
        // earlier reading.
        assertTrue("and goes on", ((TextView) app.find("tv_current_time")).getText().toString().compareTo(before) > 0);
    }

    /**
     * Splits a label of the form minutes:seconds and returns its total seconds; for example, 01:05
     * gives 65. Text that is not two numbers around a colon makes it throw.
     */
    private static int seconds(HomeStart app, String id) {
        String[] time = ((TextView) app.find(id)).getText().toString().split(":");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }
}

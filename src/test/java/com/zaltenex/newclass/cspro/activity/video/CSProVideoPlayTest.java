package com.zaltenex.newclass.cspro.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.playercontroller.CommonVideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.velrono.data.DataManager;
import com.velrono.data.server.cspro.response.CSProLastUserResourceLogRes;
import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;

/**
 * J10.3: the study centre's link to a CSPro lesson (app://enterCenter/CSProVideo, plan mode) opens the lesson video
 * page of the owned course: the day's lessons the server plans in the catalogue, the first lesson not done playing
 * on the player from its server play info, its time moving as it plays, and a lesson tapped in the catalogue playing
 * instead; 10 s before its end the lesson is reported complete and the server keeps it so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CSProVideoPlayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void planLinkPlaysTheDaysLessons() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);

        String lesson = "app://enterCenter/CSProVideo?resourceId=7001&categoryId=10101"
                + "&secondCategoryId=101&goodsId=3501&productId=350101&pathSource=1&pathId=350101001";
        AppRedirecter.redirect(app.top(), lesson, null, "", "", "");
        assertTrue("the lesson page", app.await(10000, () -> app.top() instanceof CSProVideoPlayActivity));
        assertTrue("the day's lessons in the catalogue", app.await(10000, () -> app.find("第3章 初级会计实务（3） 精讲") != null));
        assertEquals("已学0/5", ((TextView) app.find("tv_study_progress")).getText().toString());
        CommonVideoView video = (CommonVideoView) app.find("video_surface");
        assertTrue("the first lesson plays", app.await(10000, () -> video.isPlaying()));
        assertEquals("http://127.0.0.1/video/cspro/7001_hd.mp4", video.getVideoPath());
        TextView time = (TextView) app.find("tv_play_time");
        assertTrue("its time moves as it plays", app.await(5000,
                () -> video.isPlaying() && time.getText().toString().matches("00:0[1-9]/01:00")));

        // Paused at 0:40 and left, then opened again: the server keeps 0:40 while the page opens (its first report
        // waits 2 s after the first frame; the clock stands still here while the page's requests land).
        video.pause();
        video.seekTo(40_000);
        assertTrue("0:40 kept", app.await(10000, () -> keptPosition() == 40));
        app.top().finish();
        assertTrue(app.await(5000, () -> !(app.top() instanceof CSProVideoPlayActivity)));
        AppRedirecter.redirect(app.top(), lesson, null, "", "", "");
        assertTrue(app.await(10000, () -> app.find("video_surface") instanceof CommonVideoView && app.find("video_surface") != video
                && "http://127.0.0.1/video/cspro/7001_hd.mp4".equals(((CommonVideoView) app.find("video_surface")).getVideoPath())));
        Thread.sleep(1500);
        assertEquals("0:40 still kept", 40, keptPosition());

        app.tap("第2章 初级会计实务（2） 精讲");
        CommonVideoView reopened = (CommonVideoView) app.find("video_surface");
        assertTrue("the lesson tapped plays", app.await(10000,
                () -> "http://127.0.0.1/video/cspro/7002_hd.mp4".equals(reopened.getVideoPath()) && reopened.isPlaying()));

        // 10 s before its end the page reports the lesson complete (the player tells it the position each second).
        reopened.seekTo(reopened.getDuration() - 12_000);
        assertTrue("lesson 2 kept complete", app.await(5000, () -> completed(7002)));
    }

    /** Whether the server keeps the lesson complete, as the page asks it. */
    private static boolean completed(long resourceId) {
        CSProLastUserResourceLogRes res = DataManager.getInstance().getCSProService()
                .getLastUserResourceLog(AccountUtils.getPassport(), 3501, 350101, resourceId).blockingFirst();
        return res.data != null && res.data.getIsComplete() == 1;
    }

    /** The position (s) the server keeps for lesson 7001, as the page asks it. */
    private static int keptPosition() {
        CSProLastUserResourceLogRes res = DataManager.getInstance().getCSProService()
                .getLastUserResourceLog(AccountUtils.getPassport(), 3501, 350101, 7001).blockingFirst();
        return res.data == null ? -1 : res.data.getPosition();
    }
}

package com.zaltenex.newclass.studycenter.audiolesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.didi.drouter.api.DRouter;
import com.lorlanex.android.service.studycenter.params.CourseDetailParams;
import com.zaltenex.newclass.studycenter.coursedetail.CourseCombineDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;

/**
 * J09.9: an audio lesson tapped in the owned course's page (the app's route /combineCourseDetail) opens the audio
 * lesson page, which plays it in the first teacher's voice; the speed dialog changes the speed, the timer dialog starts a sleep
 * timer, and the play list plays another lesson.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AudioLessonTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void audioLessonPlaysWithSpeedTimerAndPlayList() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3601, "初级会计实务音频课", 101, 30);

        // The course's page (its route /combineCourseDetail) lists the chapters read aloud after the recorded lessons.
        CourseDetailParams params = new CourseDetailParams(5001, 10101, 3601, "初级会计实务音频课", 101, 7001);
        DRouter.build("/combineCourseDetail").putExtra("extra_course_detail_params", params).start(app.top());
        assertTrue("the course's audio lessons", app.await(10000, () -> app.top() instanceof CourseCombineDetailActivity
                && app.find("[音频] 第2章 初级会计实务（2）") != null));
        app.tap("[音频] 第2章 初级会计实务（2）");
        assertTrue("the lesson tapped, in the first voice", app.await(10000, () -> app.top() instanceof AudioLessonDetailActivity
                && app.find("第2章 初级会计实务（2）（李老师）") != null));
        assertTrue("it plays", app.await(5000, () -> app.find("iv_play").isSelected()));

        app.tap("layout_speed");
        app.tap("1.5X");
        assertEquals("1.5", ((TextView) app.find("tv_speed")).getText().toString());

        app.tap("layout_timer");
        app.tap("30分钟");
        assertTrue("the sleep timer counts down from thirty minutes", app.await(3000,
                () -> ((TextView) app.find("tv_timer")).getText().toString().matches("29:5\\d|30:00")));

        app.tap("iv_play_list");
        app.tap("第3章 初级会计实务（3）");
        assertTrue("another lesson from the play list", app.await(5000,
                () -> app.find("第3章 初级会计实务（3）（李老师）") != null));

        // With 循环播放 chosen (the list plays on) and the last lesson opened again from the course's page, 下一个
        // says there is none after it, and the app keeps running.
        app.tap("iv_play_mode");
        app.tap("iv_back");
        app.tapWhenShown("[音频] 第3章 初级会计实务（3）");
        assertTrue(app.await(10000, () -> app.top() instanceof AudioLessonDetailActivity));
        app.tap("iv_next");
        assertEquals("当前已是最后一个！", ShadowToast.getTextOfLatestToast());
    }
}

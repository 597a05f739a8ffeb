package com.zaltenex.newclass.cspro.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.playercontroller.CommonVideoView;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;
import stubserver.MessageApi;
import stubserver.StudyPlanApi;

/**
 * J10.3 from the course home: a study plan made on the home's plan tab (every weekday), today's task listed, the
 * whole plan page (J10.1) with the coming days' tasks, and the task tapped opens the lesson video page in plan mode, with the task's lesson in the catalogue, playing; J09.12: its picture-in-picture button (on a phone
 * that has the feature) puts it into picture-in-picture mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CSProPlanLessonTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aPlannedTaskOpensItsLesson() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        MessageApi.send("13800000001", 2, 2, "初级会计实务精讲班已开课", "开始学习吧",
                "/csproHome?extra_goods_id=3501&extra_goods_name=" + URLEncoder.encode("初级会计实务精讲班", "UTF-8")
                        + "&extra_second_category_id=101&extra_end_time=" + (System.currentTimeMillis() + 30 * 86400000L)
                        + "&extra_second_category_name=" + URLEncoder.encode("初级会计职称", "UTF-8"));
        app.tap("我的");
        app.tap("iv_topbar_msgcenter");
        assertTrue(app.await(5000, () -> app.find("初级会计实务精讲班已开课") != null));
        app.tap("初级会计实务精讲班已开课");
        assertTrue(app.await(5000, () -> app.find("支持自定义学习计划，AI智能推送学习任务") != null));
        app.tap("开始学习");
        for (int step = 1; step <= 4; step++) {
            app.tap("iv_guide_image");
        }

        assertTrue(app.await(5000, () -> app.find("制定学习计划") != null));
        app.settle(1000); // the setting opens once a second
        app.tap("制定学习计划");
        assertTrue("a first plan asks about the exam", app.await(5000, () -> app.find("参加") != null));
        app.tap("参加");
        app.settle(1000); // 下一步 takes one tap a second
        app.tap("下一步");
        assertTrue(app.await(5000, () -> app.find("未从事相关工作") != null));
        app.tap("未从事相关工作");
        app.settle(1000); // 下一步 takes one tap a second
        app.tap("下一步");
        assertTrue("the server's targets", app.await(5000, () -> app.find("稳妥通过") != null));
        app.tap("稳妥通过");
        app.settle(1000); // 下一步 takes one tap a second
        app.tap("下一步");
        assertTrue(app.await(5000, () -> app.find("每周哪几天学习？") != null));
        for (String day : new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}) {
            app.tap(day);
        }
        app.settle(1000); // 下一步 takes one tap a second
        app.tap("下一步");
        app.settle(1000); // the button takes one tap a second
        app.tap("生成学习计划");
        assertTrue("the plan saved", app.await(5000, () -> StudyPlanApi.savedDays(AccountUtils.getUserId(), 350101) != null));
        app.top().onBackPressed();
        assertTrue("back on the course home", app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));

        // 小李 has finished chapter 1: today's task is chapter 2.
        assertTrue("today's task", app.await(5000, () -> app.find("第2章 初级会计实务（2）") != null));
        // J10.1's whole plan (查看全部计划): the subject's progress and each study day's task, chapter 3 tomorrow.
        app.tap("查看全部计划");
        assertTrue("the whole plan", app.await(5000, () -> app.top() instanceof CSProStudyPlanActivity
                && app.find("第3章 初级会计实务（3）") != null));
        assertNotNull(app.find("已完成任务 1/3个"));
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));
        app.tap("第2章 初级会计实务（2）");
        assertTrue("the lesson page", app.await(10000, () -> app.top() instanceof CSProVideoPlayActivity));
        assertTrue("the task's lesson in the catalogue", app.await(10000, () -> app.find("第2章 初级会计实务（2） 精讲") != null));
        CommonVideoView video = (CommonVideoView) app.find("video_surface");
        // In plan mode the page plays the first lesson of the day's plan not yet watched: chapter 1's.
        assertTrue("the lesson plays", app.await(10000,
                () -> "http://127.0.0.1/video/cspro/7001_hd.mp4".equals(video.getVideoPath()) && video.isPlaying()));

        // J09.12: on a phone that has picture-in-picture, 画中画 puts the playing lesson into a small window.
        shadowOf(app.top().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        app.tap("画中画");
        assertTrue("picture-in-picture", app.top().isInPictureInPictureMode());
    }
}

package com.zaltenex.newclass.cspro.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.lorlanex.android.playercontroller.CommonVideoView;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivityV2;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.v2.prehomework.CSProV7DiagnosticTestTaskActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;

/**
 * J10.3 from the course home: a study plan made on the home's plan tab (every weekday), today's task listed, the
 * whole plan page (J10.1) with the coming days' tasks, and the task tapped opens the lesson video page in plan mode, with the task's lesson in the catalogue, playing, its subtitles and the class QR code shown, its 下载 sheet empty with its word (J10.10); J10.4: the catalogue's paper and diagnostic test
 * after the lessons, each answered, handed in and reported as the server marked it; J09.12: its picture-in-picture
 * button (on a phone that has the feature) puts it into picture-in-picture mode.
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
        CSProSteps.openCourseHome(app);
        CSProSteps.makePlan(app);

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
        // The task tapped is the lesson that plays: chapter 2's, though chapter 1's is not yet watched.
        assertTrue("the task's lesson plays", app.await(10000,
                () -> "http://127.0.0.1/video/cspro/7002_hd.mp4".equals(video.getVideoPath()) && video.isPlaying()));
        app.tap("第1章 初级会计实务（1） 精讲");
        assertTrue("chapter 1's lesson tapped in the catalogue plays", app.await(10000, () -> "http://127.0.0.1/video/cspro/7001_hd.mp4"
                .equals(((CommonVideoView) app.find("video_surface")).getVideoPath())));
        // Its subtitles under the video, and the class teacher's QR code of the course's exam over it.
        assertTrue("the subtitles", app.await(5000, () -> app.find("同学们好，这一讲我们学习会计概述和会计要素。") != null));
        assertTrue("the class QR code", app.await(5000, () -> app.find("iv_qr_code").getVisibility() == View.VISIBLE
                && ((ImageView) app.find("iv_qr_code")).getDrawable() != null));

        // J10.10: 下载 lists the lessons' material files; the data ties no material to a lesson, so the sheet says so.
        app.tap("iv_download");
        assertTrue("the 下载 sheet's empty state", app.await(5000, () -> app.dialog() != null && app.find("暂无资料") != null));
        app.dialog().dismiss();
        app.settle(300);

        // J10.4: after the lessons the catalogue lists 第1章's paper; answered (the second wrong) and handed in, its
        // report shows the server's marking.
        app.tap("第1章 初级会计实务（1） 测试");
        assertTrue("the paper", app.await(10000, () -> app.top() instanceof CSProPaperQuestionAnswerActivityV2
                && app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        app.tap("A. 3");
        app.tap("question_btn_next");
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 1-2：3 加 2 等于多少？") != null));
        app.tap("B. 6");
        app.tap("question_btn_next");
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 1-3：4 加 3 等于多少？") != null));
        app.tap("A. 7");
        app.tap("交卷");
        assertTrue("the report as the server marked it", app.await(8000, () -> app.find("答对2题，答错1题") != null));
        assertNotNull(app.find("2/3分"));
        assertFalse("the read-over state answered", app.await(2000,
                () -> "获取批阅状态失败".equals(ShadowToast.getTextOfLatestToast())));
        app.top().finish();
        // Then its diagnostic test (a question of each lesson), a different page and hand-in, and its report.
        assertTrue(app.await(5000, () -> app.top() instanceof CSProVideoPlayActivity));
        app.tap("初级会计实务 摸底测试");
        assertTrue(app.await(3000, () -> app.dialog() != null && app.find("开始测试") != null));
        app.tap("开始测试");
        assertTrue("the test", app.await(10000, () -> app.top() instanceof CSProV7DiagnosticTestTaskActivity
                && app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        app.tap("A. 3");
        app.tap("btn_submit");
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 2-1：3 加 2 等于多少？") != null));
        app.tap("B. 6");
        app.tap("btn_submit");
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 3-1：4 加 3 等于多少？") != null));
        app.tap("A. 7");
        app.tap("btn_submit");
        app.tap("确定提交");
        assertTrue("the test's report", app.await(8000, () -> app.find("题目正确率为 66%") != null));
        assertNotNull(app.find("2. 第2章 初级会计实务（2） 精讲  建议视频学习"));
        app.top().finish();
        assertTrue(app.await(5000, () -> app.top() instanceof CSProVideoPlayActivity));

        // J09.12: on a phone that has picture-in-picture, 画中画 puts the playing lesson into a small window.
        shadowOf(app.top().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        app.tap("画中画");
        assertTrue("picture-in-picture", app.top().isInPictureInPictureMode());
    }
}

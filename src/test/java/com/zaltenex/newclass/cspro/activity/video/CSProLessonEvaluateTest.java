package com.zaltenex.newclass.cspro.activity.video;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlanex.android.playercontroller.CommonVideoView;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.cspro.activity.CSProCourseEvaluateCommitActivity;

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
 * J09.10: on a CSPro lesson's video page the evaluations tab offers the lesson's evaluation; the stars and text sent
 * are kept by the server and listed in the tab when the page comes back. The lesson watched to its end, the page
 * asks the recommendation score (NPS), which the server keeps. With the tab showing, a lesson picked in 选集 gets its
 * own evaluations listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CSProLessonEvaluateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void evaluationIsSentAndListed() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        String lesson = "app://enterCenter/CSProVideo?resourceId=7001&categoryId=10101"
                + "&secondCategoryId=101&goodsId=3501&productId=350101&pathSource=1&pathId=350101001";
        AppRedirecter.redirect(app.top(), lesson, null, "", "", "");
        assertTrue(app.await(10000, () -> app.top() instanceof CSProVideoPlayActivity
                && app.find("第1章 初级会计实务（1） 精讲") != null));

        app.tap("评价");
        assertTrue(app.await(5000, () -> app.find("btn_evaluate") != null));
        app.tap("btn_evaluate");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProCourseEvaluateCommitActivity));
        app.type("et_evaluate_content", "讲得清楚，例题很有用");
        app.tap("btn_submit");
        assertTrue("back on the lesson", app.await(10000, () -> app.top() instanceof CSProVideoPlayActivity));
        assertTrue("the evaluation listed", app.await(10000, () -> app.find("讲得清楚，例题很有用") != null));

        // The lesson watched to its end: opened again, the page asks how likely the user would recommend the app.
        CommonVideoView video = (CommonVideoView) app.find("video_surface");
        video.seekTo(video.getDuration());
        app.settle(1000);
        app.top().finish();
        AppRedirecter.redirect(app.top(), lesson, null, "", "", "");
        assertTrue("the recommendation prompt", app.await(10000, () -> app.find("你有多大可能向朋友推荐") != null));
        app.tap("9");
        assertTrue("the score sent", app.await(5000, () -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));

        // Lesson 2 picked in 选集 and evaluated; with the 评价 tab showing, a lesson picked in 选集 gets its own
        // evaluations listed.
        pickLesson(app, "第2章 初级会计实务（2） 精讲");
        app.tap("评价");
        assertTrue(app.await(5000, () -> app.find("btn_evaluate") != null));
        app.tap("btn_evaluate");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProCourseEvaluateCommitActivity));
        app.type("et_evaluate_content", "第二章的例题偏少");
        app.tap("btn_submit");
        assertTrue("lesson 2's evaluation", app.await(10000, () -> app.find("第二章的例题偏少") != null));
        pickLesson(app, "第1章 初级会计实务（1） 精讲");
        assertTrue("the tab follows the lesson picked", app.await(5000,
                () -> app.find("讲得清楚，例题很有用") != null && app.find("第二章的例题偏少") == null));
    }

    /** Picks the lesson in the player toolbar's 选集 (the controller's top bar also shows a 选集 label, found first). */
    private static void pickLesson(HomeStart app, String lesson) throws Exception {
        ViewGroup toolbar = (ViewGroup) app.find("作业").getParent();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if ("选集".contentEquals(((TextView) toolbar.getChildAt(i)).getText())) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue("the 选集 list", app.await(5000, () -> app.dialog() != null && app.find(lesson) != null));
        app.tap(lesson);
    }
}

package com.zaltenex.newclass.cspro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.playercontroller.CommonVideoView;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;
import stubserver.MessageApi;

/**
 * J10.1: an owned CSPro course's home, reached by its route /csproHome from a link a message carries: the course,
 * the days to its exam and a tab for each of the course's subjects that the server lists; the course is open, so no
 * "not opened" notice shows. The subject's page starts in plan mode with the server's counts of its tasks, knowledge
 * points and pass rate, and offers to set a plan; self-study mode lists the subject's chapters with the user's
 * progress, a chapter opens its lessons playing that chapter's, and the plan comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void courseHomeShowsItsSubjectsAndTheDaysToTheExam() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        String days = ((TextView) app.find("tv_count_down_day")).getText().toString();
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        MessageApi.send("13800000001", 2, 2, "初级会计实务精讲班已开课", "开始学习吧",
                "/csproHome?extra_goods_id=3501&extra_goods_name=" + URLEncoder.encode("初级会计实务精讲班", "UTF-8")
                        + "&extra_second_category_id=101&extra_end_time=" + (System.currentTimeMillis() + 30 * 86400000L)
                        + "&extra_second_category_name=" + URLEncoder.encode("初级会计职称", "UTF-8"));

        app.tap("我的");
        app.tap("iv_topbar_msgcenter");
        assertTrue(app.await(5000, () -> app.find("初级会计实务精讲班已开课") != null));
        app.tap("初级会计实务精讲班已开课");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));
        assertTrue("the course's subjects", app.await(5000, () -> app.find("经济法基础") != null));
        assertNotNull(app.find("初级会计实务"));
        assertNotNull(app.find("初级会计实务精讲班"));
        assertEquals("距离考试还有 " + days + " 天", ((TextView) app.find("tv_countdown")).getText().toString());
        assertNull("the course is open", app.find("课程尚未开通，可意见反馈"));

        assertTrue(app.await(5000, () -> app.find("支持自定义学习计划，AI智能推送学习任务") != null));
        app.tap("开始学习");
        for (int step = 1; step <= 4; step++) {
            app.tap("iv_guide_image");
        }
        start.CSProSteps.closeWelcome(app);
        // 小李 has studied all of chapter 1 (mastered one question) and one question of chapter 2.
        assertTrue("plan mode first", app.await(5000, () -> app.find("还没有学习计划，制定一个吧") != null));
        assertEquals("/3个", text(app, "total_task_count_view"));
        assertEquals("1", text(app, "finish_task_count_view"));
        assertEquals("/9个", text(app, "total_knowledge_count_view"));
        assertEquals("11", text(app, "pass_rate_view"));
        assertNotNull(app.find("制定学习计划"));

        app.tap("切换自主学习");
        assertTrue("self-study mode", app.await(5000, () -> app.find("第2章 初级会计实务（2）") != null));
        assertNotNull(app.find("已学完"));
        assertNotNull(app.find("已学 1/3题"));
        assertNotNull(app.find("未学习"));
        app.tap("第3章 初级会计实务（3）");
        assertTrue("a chapter opens its lessons", app.await(10000, () -> app.top() instanceof CSProVideoPlayActivity
                && app.find("第3章 初级会计实务（3） 精讲") != null));
        assertTrue("the chapter tapped plays, not the first unfinished one", app.await(10000,
                () -> "http://127.0.0.1/video/cspro/7003_hd.mp4".equals(((CommonVideoView) app.find("video_surface")).getVideoPath())));
        app.top().finish();
        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));
        app.tap("切换规划学习");
        assertTrue("plan mode again", app.await(5000, () -> app.find("还没有学习计划，制定一个吧") != null));
    }

    private static String text(HomeStart app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}

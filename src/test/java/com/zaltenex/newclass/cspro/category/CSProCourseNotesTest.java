package com.zaltenex.newclass.cspro.category;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.faq.FaqListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;
import stubserver.CSProStudyApi;
import stubserver.LessonTabApi;

/**
 * J10.8: the CSPro course home's 笔记 tool opens the course's lesson notes (route /noteCategory) with a tab for each
 * subject of the course; the note the user took on a lesson of the first subject shows under it, with its lesson.
 * Its 答疑 tool (route /faqList) opens the course's FAQ with 全部科目 and the subjects asked about, and the chosen
 * subject's questions with the teacher's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProCourseNotesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void notesByCategory() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        stubserver.CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        CSProStudyApi.addCourseNote("13800000001", 3501, 7001, 120000, "有借必有贷，借贷必相等");
        LessonTabApi.ask("13900000002", 3501, 7001, "预付账款属于资产吗？", "属于，是企业的债权。");
        LessonTabApi.ask("13900000002", 3501, 7004, "要约可以撤回吗？", null);
        CSProNewHomeActivity.Launcher.start(app.top(), 3501, "初级会计实务精讲班", 101,
                System.currentTimeMillis() + 30 * 86400000L, 0, 0, 0, "初级会计职称", 1);
        assertTrue(app.await(5000, () -> app.find("支持自定义学习计划，AI智能推送学习任务") != null));
        app.tap("开始学习");
        for (int step = 1; step <= 4; step++) {
            app.tap("iv_guide_image");
        }
        start.CSProSteps.closeWelcome(app);
        assertTrue(app.await(3000, () -> app.find("笔记") != null));

        app.tap("笔记");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProCategoryCourseNoteActivity));
        assertTrue("the subjects' tabs", app.await(5000, () -> app.find("经济法基础") != null));
        assertTrue("the user's note", app.await(5000, () -> app.find("有借必有贷，借贷必相等") != null));
        assertTrue(app.find("第1章 初级会计实务（1）") != null);

        app.top().onBackPressed();
        assertTrue(app.await(3000, () -> app.find("答疑") != null));
        app.tap("答疑");
        assertTrue(app.await(5000, () -> app.top() instanceof FaqListActivity));
        assertTrue("the subjects", app.await(5000, () -> app.find("全部科目") != null && app.find("经济法基础") != null));
        assertTrue("the subject's question", app.await(5000, () -> app.find("预付账款属于资产吗？") != null));
        assertNotNull(app.find("答：属于，是企业的债权。"));
        app.tap("经济法基础");
        assertTrue("another subject's", app.await(5000, () -> app.find("要约可以撤回吗？") != null));
        assertNotNull(app.find("待老师解答"));
        assertNull(app.find("预付账款属于资产吗？"));
    }
}

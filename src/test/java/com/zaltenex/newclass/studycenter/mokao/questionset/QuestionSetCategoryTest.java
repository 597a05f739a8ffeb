package com.zaltenex.newclass.studycenter.mokao.questionset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import app.route.study.EnterCenterLinksTest;
import com.google.gson.Gson;
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleGoodsDetailTest;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;
import stubserver.LessonTabApi;

/**
 * J11.4/J11.7: 题集 on a bought course's page: a question-set page a subject of the goods (the server's products);
 * the subject's page counts the user's collected questions (listed by type in 收藏夹) and questions asked; the wrong set
 * opens for the subject shown, by question type; the subject's 上次做到 names the lesson whose homework was handed in, and
 * its 课后作业 lists the course's lessons with the answers counted; a lesson's 播放 opens its course's page (J09.8), its
 * recorded lessons alone (the goods has no audio lessons).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class QuestionSetCategoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void questionSetsOfTheCourseBySubject() throws Exception {
        HomeStart app = CourseScheduleGoodsDetailTest.openCourse();
        LessonTabApi.ask("13800000001", 9201, 7001, "借贷记账法怎么理解？", null);
        // A lesson's homework of 经济法基础 handed in on another device, its one answer wrong.
        EnterCenterLinksTest.post("/uc/study/submitHomeWork", "goodsId=9201&categoryId=10102&courseId=5002&lessonId=7004&jsonAnswerList="
                + java.net.URLEncoder.encode("[{\"questionId\":90010,\"answer\":[\"B\"]}]", "UTF-8"));
        app.tap("题集");
        assertTrue(app.await(5000, () -> app.top() instanceof QuestionSetCategoryActivity
                && app.find("初级会计实务") != null && app.find("经济法基础") != null && app.find("错题集") != null));
        assertTrue("two questions collected, one asked", app.await(5000, () -> "2".equals(text(app, "collection_count_text"))
                && "1".equals(text(app, "faq_count_text"))));
        app.tap("收藏夹");
        assertTrue(app.await(5000, () -> app.top() instanceof CollectionQuestionSetActivity && app.find("单选题（2题）") != null));
        app.top().finish();
        app.settle(300);
        app.tap("经济法基础");
        assertTrue("the lesson last done, not an empty title: " + (app.find("上次做到: ") != null),
                app.await(5000, () -> app.find("上次做到: 第1章 经济法基础（1） 精讲") != null));
        assertTrue("the subject's homework, a course", app.await(5000, () -> app.find("展开") != null));
        app.tap("展开");
        assertTrue("its lessons, the one handed in counting its answer", app.await(5000, () -> app.find("已做 1/3") != null));
        // J09.8: a lesson's 播放 opens its course's page on that lesson, with the course's lessons.
        app.tap("homework_lesson_play");
        assertTrue("the course's lessons", app.await(5000, () -> app.top() instanceof CourseRecordDetailActivity
                && app.find("[录播] 第3章 经济法基础（3）") != null));
        assertEquals("第1章 经济法基础（1）", text(app, "tv_title"));
        assertNull("no audio lessons: the goods has none", app.find("[音频]"));
        app.tap("课前作业");
        assertTrue("the lesson's pre-class homework, handed in", app.await(5000, () -> app.find("重新做题") != null));
        app.tap("tv_download");
        assertTrue("下载 lists the course's lesson videos", app.await(5000, () -> app.dialog() != null
                && app.find("第3章 经济法基础（3）") instanceof CheckBox));
        assertTrue("the lesson playing checked", ((CheckBox) app.find("第1章 经济法基础（1）")).isChecked());
        app.dialog().dismiss();
        app.top().finish();
        app.settle(300);
        app.tap("错题集");
        assertTrue(app.await(5000, () -> app.top() instanceof WrongQuestionSetActivity && app.find("单选题（1题）") != null));
        QuestionSetParams params = new Gson().fromJson(app.top().getIntent()
                .getStringExtra(QuestionSetPageActivity.EXTRA_PARAMS), QuestionSetParams.class);
        assertEquals("the tapped subject's wrong set", 10102, params.categoryId);
        assertEquals(9201, params.goodsId);
    }

    private static String text(HomeStart app, String idName) {
        return ((TextView) app.find(idName)).getText().toString();
    }
}

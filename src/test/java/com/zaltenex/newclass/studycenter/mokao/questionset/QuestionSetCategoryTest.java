package com.zaltenex.newclass.studycenter.mokao.questionset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleGoodsDetailTest;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J11.4/J11.7: 题集 on a bought course's page: a question-set page a subject of the goods (the server's products);
 * the wrong set opens for the subject shown.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionSetCategoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void questionSetsOfTheCourseBySubject() throws Exception {
        HomeStart app = CourseScheduleGoodsDetailTest.openCourse();
        app.tap("题集");
        assertTrue(app.await(5000, () -> app.top() instanceof QuestionSetCategoryActivity
                && app.find("初级会计实务") != null && app.find("经济法基础") != null && app.find("错题集") != null));
        app.tap("经济法基础");
        app.tap("错题集");
        assertTrue(app.await(5000, () -> app.top() instanceof WrongQuestionSetActivity));
        QuestionSetParams params = new Gson().fromJson(app.top().getIntent()
                .getStringExtra(QuestionSetPageActivity.EXTRA_PARAMS), QuestionSetParams.class);
        assertEquals("the tapped subject's wrong set", 10102, params.categoryId);
        assertEquals(9201, params.goodsId);
    }
}

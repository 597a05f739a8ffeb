package com.zaltenex.newclass.cspro.trainingbrushquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivityV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;

/**
 * The CSPro course home's 集训带学 entry (a course of an exam with a training camp) lists the subject's chapters and
 * their questions with the user's state in each, and a chapter opens those not yet mastered on the answering page as
 * training.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProTrainBrushQuestionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void chapterQuestionsOpenAsTraining() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CSProSteps.openCourseHome(app);
        assertTrue("the camp's entry", app.await(3000, () -> app.find("iv_train_brush") != null
                && app.find("iv_train_brush").isShown()));

        app.tap("iv_train_brush");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProTrainBrushQuestionActivity));
        // 小李 has studied all of chapter 1 and mastered one of its questions.
        assertTrue("the subject's questions", app.await(5000, () -> app.find("已掌握 1/9 题") != null));
        assertNotNull(app.find("第1章 初级会计实务（1）"));
        assertNotNull(app.find("3. 初级会计实务练习题 1-3：4 加 3 等于多少？"));
        assertNotNull(app.find("未做"));
        app.tap("开始刷题（2题）");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProHomeworkAnswerActivityV2));
        assertEquals(2009, app.top().getIntent().getIntExtra("sourceType", 0));
        assertEquals(2, ((java.util.List<?>) app.top().getIntent().getSerializableExtra("questionIds")).size());
        assertTrue("the training title", app.await(5000, () -> app.find("集训带学") != null));
        assertTrue("the chapter's question", app.await(5000, () -> app.find("初级会计实务练习题 1-") != null));
    }
}

/*
 * Signs in once, then drives five study-centre link actions in sequence through AppRedirecter.
 * Each time it waits for the expected activity and checks text the test server supplies. Courses
 * and answers are put on the server with CourseApi, VideoApi and post before the link that needs
 * them, so later steps depend on that earlier server state.
 */
package app.route.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.account.util.AccountUtils;

import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivityV2;
import com.zaltenex.newclass.cspro.report.CSProGeneralReportActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseCombineDetailActivity;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.homework.activity.QuestionAnswerContainLiveLessonActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;
import stubserver.VideoApi;

/**
 * The study centre's links (app://enterCenter/...), each action that opens a page: CSProStudyReprot opens the CSPro
 * study report of the linked subject with the server's counts and the days to the exam (J10.9); videoDetail of a
 * combined course its detail page with its lessons (J09.8); customHomeworkCorrectDetails the marked custom homework
 * (J11.6); paperCorrectDetails the marked paper's analysis, a CSPro paper (isAl=1) and a study-centre one (J11.2);
 * homeworkCorrectDetails a combined lesson's marked homework with its report. (CSProVideo: CSProVideoPlayTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class EnterCenterLinksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void eachLinkOpensItsPage() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        // The home page's countdown is read now so the study report's summary can be compared with
        // the same number later.
        String days = ((TextView) app.find("tv_count_down_day")).getText().toString();
        // Two courses are granted on the server. Course 3501 backs the study report, the custom
        // homework and the CSPro paper links. Course 3602 backs the combined course, its
        // study-centre paper and the lesson homework.
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        CourseApi.giveCourse("13800000001", 3602, "初级会计实务组合课", 101, 30);

        // The names are URL-encoded so their characters survive as query parameter values.
        AppRedirecter.redirect(app.top(), "app://enterCenter/CSProStudyReprot?goodsId=3501&goodsName="
                + URLEncoder.encode("初级会计实务精讲班", "UTF-8") + "&categoryId=10101&categoryName="
                + URLEncoder.encode("初级会计实务", "UTF-8") + "&secondCategoryId=101&secondCategoryName="
                + URLEncoder.encode("初级会计职称", "UTF-8") + "&productId=350101", null, "", "", "");
        assertTrue("the study report", app.await(5000, () -> app.top() instanceof CSProGeneralReportActivity));
        // The counts are compared as one exact string, spacing included, so any change to the
        // report's format fails here.
        assertTrue("the subject's counts", app.await(5000, () -> app.find("任务 1/3  知识点 1/9  通过率 11%") != null));
        assertEquals("the link's subject names its row", "初级会计实务", ((TextView) app.find("task_title_view")).getText().toString());
        String summary = "初级会计实务精讲班\n距离考试还有 " + days + " 天";
        // This await's result is not asserted; it only gives the summary time to update. The
        // assertEquals below does the check and reports the actual text on failure.
        app.await(5000, () -> summary.contentEquals(((TextView) app.find("study_list_summary_view")).getText()));
        assertEquals("the days to the exam, as the course home shows them", summary,
                ((TextView) app.find("study_list_summary_view")).getText().toString());

        AppRedirecter.redirect(app.top(), "app://enterCenter/videoDetail?productId=5001&goodsId=3602"
                + "&secondCategoryId=101&categoryId=1&productType=2&lessonId=7002", null, "", "", "");
        // The activity and the first lesson title must both hold in the same poll, so the check
        // passes only once the lessons have loaded.
        assertTrue("the combined course's lessons", app.await(10000, () -> app.top() instanceof CourseCombineDetailActivity
                && app.find("[录播] 第1章 初级会计实务（1）") != null));


        // J11.6: a marked custom homework (customHomeworkCorrectDetails): the answer with the teacher's score and comment.
        VideoApi.answerCustomHomework("13800000001", 8801, "第1章 课后思考", "<p>简述会计要素</p>",
                "资产、负债、所有者权益、收入、费用和利润", 8.0, 10, "要点齐全");
        // homeworkId 8801 matches the homework just answered through VideoApi. Its score of 8.0
        // out of 10 and its comment appear in one view, joined by a newline.
        AppRedirecter.redirect(app.top(), "app://enterCenter/customHomeworkCorrectDetails?productId=350101&goodsId=3501"
                + "&homeworkId=8801&categoryId=10101&objId=7001", null, "", "", "");
        assertTrue(app.await(10000, () -> app.top() instanceof CustomHomeworkAnswersViewActivity
                && app.find("得分：8/10\n老师点评：要点齐全") != null));
        assertEquals("我的作答：资产、负债、所有者权益、收入、费用和利润",
                ((TextView) app.find("custom_homework_user_answer")).getText().toString());

        // J11.2: a marked CSPro paper (paperCorrectDetails, isAl=1), answered earlier on another device, first answer wrong.
        String record = post("/uc/study/submitPaper", "paperId=7001&jsonAnswerList=" + URLEncoder.encode(
                "[{\"questionId\":90001,\"answer\":[\"B\"]},{\"questionId\":90002,\"answer\":[\"A\"]},"
                        + "{\"questionId\":90003,\"answer\":[\"A\"]}]", "UTF-8"));
        // userAnswerId is the record id that post returned for paper 7001. The first question's
        // answer, B, is the one the server marks wrong, as the assertion below expects.
        AppRedirecter.redirect(app.top(), "app://enterCenter/paperCorrectDetails?productId=350101&goodsId=3501"
                + "&paperId=7001&userAnswerId=" + record + "&isAl=1", null, "", "", "");
        assertTrue("the CSPro paper's analysis", app.await(10000, () -> app.top() instanceof CSProPaperQuestionAnswerActivityV2
                && app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        assertTrue(app.find("解析：2 加 1 等于 3。") != null);
        assertTrue("the answer, marked wrong by the server", app.find("你的答案：B（错误）") != null);

        // The same for a study-centre paper (isAl=0): the older paper page.
        record = post("/uc/study/submitPaper", "paperId=7003&jsonAnswerList=" + URLEncoder.encode(
                "[{\"questionId\":90007,\"answer\":[\"B\"]},{\"questionId\":90008,\"answer\":[\"A\"]},"
                        + "{\"questionId\":90009,\"answer\":[\"A\"]}]", "UTF-8"));
        // record is reused for paper 7003. isAl=0 routes the same action to
        // PaperQuestionAnswerActivity instead of the CSPro page.
        AppRedirecter.redirect(app.top(), "app://enterCenter/paperCorrectDetails?productId=5001&goodsId=3602"
                + "&paperId=7003&userAnswerId=" + record + "&isAl=0", null, "", "", "");
        assertTrue("the study-centre paper's analysis", app.await(10000, () -> app.top() instanceof PaperQuestionAnswerActivity
                && app.find("初级会计实务练习题 3-1：4 加 3 等于多少？") != null));
        assertTrue(app.find("你的答案：B（错误）") != null);
        // The page must open on the first of the three submitted questions.
        assertEquals("1/3", ((TextView) app.find("tv_current_question_index")).getText().toString());

        // A combined course lesson's marked homework (homeworkCorrectDetails): its report as the server marked it.
        String homework = post("/uc/study/submitHomeWork", "jsonAnswerList=" + URLEncoder.encode(
                "[{\"questionId\":90004,\"answer\":[\"B\"]},{\"questionId\":90005,\"answer\":[\"A\"]},"
                        + "{\"questionId\":90006,\"answer\":[\"A\"]}]", "UTF-8"));
        // homework holds the id the homework submission returned. The report must count three
        // questions with two right.
        AppRedirecter.redirect(app.top(), "app://enterCenter/homeworkCorrectDetails?productId=5001&goodsId=3602&lessonId=7002"
                + "&homeworkId=1&userAnswerId=" + homework, null, "", "", "");
        assertTrue("the lesson homework's report", app.await(10000, () -> app.top() instanceof QuestionAnswerContainLiveLessonActivity
                && app.find("共3题，答对2题") != null));
    }

    /** Posts the answers to the server as the app's pages do, earlier on another device; the record's id. */
    public static String post(String path, String body) throws Exception {
        // The server's base address is read from the tiku.server system property.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("tiku.server") + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            // The signed-in user's passport is prepended as the first form field, so the record
            // belongs to the same account the app shows.
            out.write(("passport=" + URLEncoder.encode(AccountUtils.getPassport(), "UTF-8") + "&" + body)
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            // InputStream.transferTo needs Java 9 or later.
            in.transferTo(bytes);
        }
        String text = bytes.toString(StandardCharsets.UTF_8.name());
        // Homework submissions return the id under userHomeworkIdStr and paper submissions under
        // data. The key includes the opening quote of the value, so the id starts right after the
        // key.
        String key = text.contains("userHomeworkIdStr") ? "\"userHomeworkIdStr\":\"" : "\"data\":\"";
        int at = text.indexOf(key) + key.length();
        // Worked example: for {"data":"42"} the key is found at 1 and is 8 characters long, so at
        // is 9. The next quote is at 11, so substring(9, 11) gives 42.
        return text.substring(at, text.indexOf('"', at));
    }
}

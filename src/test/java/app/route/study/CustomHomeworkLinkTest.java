package app.route.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;
import stubserver.VideoApi;

/**
 * J11.6: the study centre's link to a marked custom homework (app://enterCenter/customHomeworkCorrectDetails) opens
 * the user's answer with the teacher's score and comment as the server keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomHomeworkLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void linkShowsTheMarkedAnswer() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        VideoApi.answerCustomHomework("13800000001", 8801, "第1章 课后思考", "<p>简述会计要素</p>",
                "资产、负债、所有者权益、收入、费用和利润", 8.0, 10, "要点齐全");

        AppRedirecter.redirect(app.top(), "app://enterCenter/customHomeworkCorrectDetails?productId=350101&goodsId=3501"
                + "&homeworkId=8801&categoryId=10101&objId=7001", null, "", "", "");
        assertTrue(app.await(10000, () -> app.top() instanceof CustomHomeworkAnswersViewActivity
                && app.find("得分：8/10\n老师点评：要点齐全") != null));
        assertEquals("第1章 课后思考", ((TextView) app.find("custom_homework_title")).getText().toString());
        assertEquals("我的作答：资产、负债、所有者权益、收入、费用和利润",
                ((TextView) app.find("custom_homework_user_answer")).getText().toString());
    }
}

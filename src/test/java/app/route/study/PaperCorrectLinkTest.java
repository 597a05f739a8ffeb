package app.route.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivityV2;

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

/**
 * J11.2: the study centre's link to a marked CSPro paper (app://enterCenter/paperCorrectDetails, isAl=1) opens the
 * paper's analysis: its questions with their answers and analyses, marked as the server marked the record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PaperCorrectLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void linkShowsThePapersAnalysis() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        // The paper (the chapter 7001's questions) was answered earlier, on another device: the first answer wrong.
        String recordId = submitPaper(7001, "[{\"questionId\":90001,\"answer\":[\"B\"]},"
                + "{\"questionId\":90002,\"answer\":[\"A\"]},{\"questionId\":90003,\"answer\":[\"A\"]}]");

        AppRedirecter.redirect(app.top(), "app://enterCenter/paperCorrectDetails?productId=350101&goodsId=3501"
                + "&paperId=7001&userAnswerId=" + recordId + "&isAl=1", null, "", "", "");
        assertTrue("the paper's analysis", app.await(10000, () -> app.top() instanceof CSProPaperQuestionAnswerActivityV2
                && app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        assertTrue(app.find("解析：2 加 1 等于 3。") != null);
        assertTrue("the first answer marked wrong by the server", ((TextView) app.find("你的答案")).getText().toString().endsWith("（错误）"));
    }

    /** Posts the answers to the server as the app's paper page does; the record's id. */
    private static String submitPaper(long paperId, String answers) throws Exception {
        String body = "passport=" + URLEncoder.encode(AccountUtils.getPassport(), "UTF-8") + "&paperId=" + paperId
                + "&jsonAnswerList=" + URLEncoder.encode(answers, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("tiku.server") + "/uc/study/submitPaper").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(bytes);
        }
        String text = bytes.toString(StandardCharsets.UTF_8.name());
        int at = text.indexOf("\"data\":\"");
        return text.substring(at + 8, text.indexOf('"', at + 8));
    }
}

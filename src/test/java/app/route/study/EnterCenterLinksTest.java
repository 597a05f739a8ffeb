package app.route.study;

import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.cspro.report.CSProGeneralReportActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseCombineDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;

/**
 * The study centre's other links: app://enterCenter/CSProStudyReprot opens the CSPro study report of the linked
 * subject with the server's counts (J10.9), and app://enterCenter/videoDetail of a combined course opens its detail
 * page with its lessons (J09.8).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class EnterCenterLinksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void reportAndCourseLinksOpenTheirPages() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        CourseApi.giveCourse("13800000001", 3602, "初级会计实务组合课", 101, 30);

        AppRedirecter.redirect(app.top(), "app://enterCenter/CSProStudyReprot?goodsId=3501&goodsName="
                + URLEncoder.encode("初级会计实务精讲班", "UTF-8") + "&categoryId=10101&categoryName="
                + URLEncoder.encode("初级会计实务", "UTF-8") + "&secondCategoryId=101&secondCategoryName="
                + URLEncoder.encode("初级会计职称", "UTF-8") + "&productId=350101", null, "", "", "");
        assertTrue("the study report", app.await(5000, () -> app.top() instanceof CSProGeneralReportActivity));
        assertTrue("the subject's counts", app.await(5000, () -> app.find("任务 1/3  知识点 1/9  通过率 11%") != null));

        AppRedirecter.redirect(app.top(), "app://enterCenter/videoDetail?productId=5001&goodsId=3602"
                + "&secondCategoryId=101&categoryId=1&productType=2&lessonId=7002", null, "", "", "");
        assertTrue("the combined course's lessons", app.await(10000, () -> app.top() instanceof CourseCombineDetailActivity
                && app.find("[录播] 第1章 初级会计实务（1）") != null));
    }
}

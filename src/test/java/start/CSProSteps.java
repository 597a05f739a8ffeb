package start;

import static org.junit.Assert.assertTrue;

import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;

/** Steps the study-centre tests share. */
public final class CSProSteps {

    private CSProSteps() {
    }

    /** Gives the user the course 初级会计实务精讲班 (goods 3501) and opens its study home, past the first visit's guide. */
    public static void openCourseHome(HomeStart app) throws Exception {
        stubserver.CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        CSProNewHomeActivity.Launcher.start(app.top(), 3501, "初级会计实务精讲班", 101,
                System.currentTimeMillis() + 30 * 86400000L, 0, 0, 0, "初级会计职称", 1);
        assertTrue(app.await(5000, () -> app.find("支持自定义学习计划，AI智能推送学习任务") != null));
        app.tap("开始学习");
        for (int step = 1; step <= 4; step++) {
            app.tap("iv_guide_image");
        }
    }
}

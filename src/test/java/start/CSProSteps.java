package start;

import static org.junit.Assert.assertTrue;

import com.lorlanex.android.account.util.AccountUtils;
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.cspro.v2.studyplan.CSProV7StudySettingWelcomeActivity;

import stubserver.StudyPlanApi;

/** Steps the study-centre tests share. */
public final class CSProSteps {

    private CSProSteps() {
    }

    /** Gives the user the course 初级会计实务精讲班 (goods 3501) and opens its study home, past the first visit's guide and welcome. */
    public static void openCourseHome(HomeStart app) throws Exception {
        stubserver.CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        CSProNewHomeActivity.Launcher.start(app.top(), 3501, "初级会计实务精讲班", 101,
                System.currentTimeMillis() + 30 * 86400000L, 0, 0, 0, "初级会计职称", 1);
        assertTrue(app.await(5000, () -> app.find("支持自定义学习计划，AI智能推送学习任务") != null));
        app.tap("开始学习");
        for (int step = 1; step <= 4; step++) {
            app.tap("iv_guide_image");
        }
        closeWelcome(app);
    }

    /** After the first visit's guide, a user with no plan yet is welcomed to planning (CSProStudySettingWelcomeTest): closed. */
    public static void closeWelcome(HomeStart app) throws Exception {
        assertTrue("no plan yet: the welcome to planning", app.await(5000,
                () -> app.top() instanceof CSProV7StudySettingWelcomeActivity));
        app.top().finish();
        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));
    }

    /**
     * On the course home: a study plan made on the plan tab (every weekday), then back on the home, where today's
     * task shows.
     */
    public static void makePlan(HomeStart app) throws Exception {
        assertTrue(app.await(5000, () -> app.find("制定学习计划") != null));
        app.settle(1000); // the setting opens once a second
        app.tap("制定学习计划");
        assertTrue("a first plan asks about the exam", app.await(5000, () -> app.find("参加") != null));
        app.tap("参加");
        assertTrue("参加 turns 下一步 on", app.find("next_view").isEnabled());
        app.settle(1000); // 下一步 takes one tap a second
        app.tap("下一步");
        assertTrue(app.await(5000, () -> app.find("未从事相关工作") != null));
        app.tap("未从事相关工作");
        app.settle(1000);
        app.tap("下一步");
        assertTrue("the server's targets", app.await(5000, () -> app.find("稳妥通过") != null));
        app.tap("稳妥通过");
        app.settle(1000);
        app.tap("下一步");
        assertTrue(app.await(5000, () -> app.find("每周哪几天学习？") != null));
        for (String day : new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}) {
            app.tap(day);
        }
        app.settle(1000);
        app.tap("下一步");
        app.settle(1000); // the button takes one tap a second
        app.tap("生成学习计划");
        assertTrue("the plan saved", app.await(5000, () -> StudyPlanApi.savedDays(AccountUtils.getUserId(), 350101) != null));
        app.top().onBackPressed();
        assertTrue("back on the course home", app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));
    }
}

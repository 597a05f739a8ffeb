package com.lorlanex.android.tiku.mycourse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;

/**
 * J09.1: the Mine tab's 我的课程 lists the courses the server says the user owns (here one a test's own purchase
 * gives); a course opens in the study app, so without it the page offers to download that app.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void myCoursesListTheOwnedCourseAndOfferTheStudyApp() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);

        app.tap("我的");
        app.tap("layout_my_course");
        assertTrue(app.await(5000, () -> app.top() instanceof MyCourseActivityV2));
        assertTrue("the owned course from the server", app.await(5000, () -> app.find("初级会计实务精讲班") != null));
        assertNotNull("under its exam", app.find("初级会计职称"));

        app.tap("初级会计实务精讲班");
        assertTrue("no study app here: its download is offered",
                app.await(3000, () -> app.dialog() != null && app.find("下载App学习") != null));
    }
}

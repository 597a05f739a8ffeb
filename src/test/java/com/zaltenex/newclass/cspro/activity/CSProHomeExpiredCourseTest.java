package com.zaltenex.newclass.cspro.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;

/**
 * J10.1: the home of a CSPro course whose time is over (its route /csproHome, as an old link opens it): the server
 * no longer opens it, so the page says the course is not open and shows none of its subjects.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProHomeExpiredCourseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void anExpiredCourseIsNotOpened() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3502, "初级会计实务旧版班", 101, 0);

        CSProNewHomeActivity.Launcher.start(app.top(), 3502, "初级会计实务旧版班", 101,
                System.currentTimeMillis(), 0, 0, 0, "初级会计职称", 1);
        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));
        assertTrue("not open", app.await(5000, () -> app.find("课程尚未开通，可意见反馈") != null));
        app.settle(1000);
        assertNotNull(app.find("初级会计实务旧版班"));
        assertNull("no subjects", app.find("经济法基础"));
    }
}

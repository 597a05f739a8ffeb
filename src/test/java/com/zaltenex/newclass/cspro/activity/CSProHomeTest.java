package com.zaltenex.newclass.cspro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;

/**
 * J10.1: an owned CSPro course's home (its route /csproHome, as the course list opens it) shows the course, the
 * days to its exam and a tab for each of the course's subjects that the server lists; the course is open, so no
 * "not opened" notice shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void courseHomeShowsItsSubjectsAndTheDaysToTheExam() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        String days = ((TextView) app.find("tv_count_down_day")).getText().toString();
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);

        CSProNewHomeActivity.Launcher.start(app.top(), 3501, "初级会计实务精讲班", 101,
                System.currentTimeMillis() + 30 * 86400000L, 0, 0, 0, "初级会计职称", 1);
        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity));
        assertTrue("the course's subjects", app.await(5000, () -> app.find("经济法基础") != null));
        assertNotNull(app.find("初级会计实务"));
        assertNotNull(app.find("初级会计实务精讲班"));
        assertEquals("距离考试还有 " + days + " 天", ((TextView) app.find("tv_countdown")).getText().toString());
        assertNull("the course is open", app.find("课程尚未开通，可意见反馈"));
    }
}

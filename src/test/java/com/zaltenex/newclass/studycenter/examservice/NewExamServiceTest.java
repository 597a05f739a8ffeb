package com.zaltenex.newclass.studycenter.examservice;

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
 * J09.1: an expired course's services (课程服务), as the expired-course dialog of 我的课程 opens them (only the MBA
 * variant's course list offers that dialog, so the page is opened by its own start()): the server's services of the
 * order, free restudy offered once the course's exam has passed and the teachers' answers ended with the course.
 */
@RunWith(RobolectricTestRunner.class)
public class NewExamServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void anExpiredCoursesServices() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        CourseApi.giveCourse("13800000001", 9201, "初级会计实务精讲班", 101, 0);

        NewExamServiceActivity.start(app.top(), 9201, 0, 1, 101, true);
        assertTrue(app.await(5000, () -> app.top() instanceof NewExamServiceActivity
                && app.find("老师答疑\n课程学习期间，老师解答学习中的问题\n已结束") != null));
        assertNotNull(app.find("免费重学\n考试未通过，可免费重学下一考期的课程\n考试（2027-05-16）后可申请"));
        assertNotNull(app.find("课程已过期，以下服务仍可查看"));
    }
}

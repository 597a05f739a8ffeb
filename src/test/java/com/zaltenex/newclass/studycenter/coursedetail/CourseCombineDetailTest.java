package com.zaltenex.newclass.studycenter.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcelable;
import android.widget.TextView;

import com.didi.drouter.api.DRouter;
import com.lorlanex.android.service.studycenter.params.CourseDetailParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;

/**
 * J09.8: an owned combined course's detail page (its route /combineCourseDetail, as the study centre's link opens
 * it) lists the lessons the server gives in its catalogue with the study progress, plays the first, and plays the
 * lesson the user taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class CourseCombineDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theCatalogueListsTheLessonsAndPlaysTheOneTapped() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3701, "初级会计实务精讲视频课", 101, 30);

        CourseDetailParams params = new CourseDetailParams(5001, 10101, 3701, "初级会计实务精讲视频课", 101, 0);
        DRouter.build("/combineCourseDetail").putExtra("extra_course_detail_params", (Parcelable) params).start(app.top());
        assertTrue(app.await(5000, () -> app.top() instanceof CourseCombineDetailActivity));
        assertTrue("the server's lessons", app.await(5000, () -> app.find("[录播] 第3章 初级会计实务（3）") != null));
        assertNotNull(app.find("[录播] 第1章 初级会计实务（1）"));
        assertEquals("初级会计实务精讲视频课", text(app, "tv_course_name"));
        assertEquals("已学0/3", text(app, "tv_progress"));
        assertEquals("the first plays", "第1章 初级会计实务（1）", text(app, "tv_title"));

        app.tap("[录播] 第2章 初级会计实务（2）");
        assertEquals("the lesson tapped plays", "第2章 初级会计实务（2）", text(app, "tv_title"));
    }

    private static String text(HomeStart app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}

package com.zaltenex.newclass.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcelable;

import com.didi.drouter.api.DRouter;
import com.lorlanex.android.service.studycenter.params.CourseDetailParams;
import com.zaltenex.newclass.cast.log.CastCourseRecordPlayActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseCombineDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;

/**
 * J09.11: 投屏 on a course's detail page casts the lesson playing: the search for a TV starts (none is found here,
 * so it keeps searching); leaving the search unanswered ends the cast (the controls close) and shows the course's
 * lessons to cast with the one playing marked.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void castingSearchesForATvAndOffersTheLessons() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3701, "初级会计实务精讲视频课", 101, 30);
        CourseDetailParams params = new CourseDetailParams(5001, 10101, 3701, "初级会计实务精讲视频课", 101, 0);
        DRouter.build("/combineCourseDetail").putExtra("extra_course_detail_params", (Parcelable) params).start(app.top());
        assertTrue(app.await(5000, () -> app.top() instanceof CourseCombineDetailActivity
                && app.find("[录播] 第2章 初级会计实务（2）") != null));
        app.tap("[录播] 第2章 初级会计实务（2）");

        app.tap("投屏");
        assertTrue(app.await(3000, () -> app.top() instanceof CastSearchDeviceActivity));
        app.settle(2000);
        assertNotNull("no TV here: still searching", app.find("正在搜索设备…"));

        app.top().onBackPressed();
        app.settle(500);
        assertEquals("结束投屏", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof CastCourseRecordPlayActivity);
        assertNotNull("the lesson cast", app.find("▶ 第2章 初级会计实务（2）"));
        assertNotNull(app.find("第3章 初级会计实务（3）"));
    }
}

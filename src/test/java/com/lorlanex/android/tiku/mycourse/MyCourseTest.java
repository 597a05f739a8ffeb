package com.lorlanex.android.tiku.mycourse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.android.tiku.fireman.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
    @Config(qualifiers = "w360dp-h1200dp") // tall, so a course, its sub-course and the rows under them show together
    public void myCoursesListTheOwnedCourseAndOfferTheStudyApp() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3511, "经济法基础精讲班", 101, 30);
        CourseApi.giveSubCourse("13800000001", 3511, 3512, "经济法基础习题班");
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);

        app.tap("我的");
        app.tap("layout_my_course");
        assertTrue(app.await(5000, () -> app.top() instanceof MyCourseActivityV2));
        assertTrue("the owned course from the server", app.await(5000, () -> app.find("初级会计实务精讲班") != null));
        assertNotNull("under its exam", app.find("初级会计职称"));

        // A course's sub-courses unfold, and fold away again without taking the next course along.
        app.tap("展开1门子课程");
        assertTrue("its sub-course shows", app.await(3000, () -> app.find("经济法基础习题班") != null));
        View fold = shownFold(app.root());
        assertNotNull("a row under the sub-course folds it away", fold);
        app.touch(fold);
        assertNull("the sub-course is folded away", app.find("经济法基础习题班"));
        assertNotNull("the next course stays listed", app.find("初级会计实务精讲班"));
        assertNotNull("its course stays, to unfold again", app.find("展开1门子课程"));

        app.tap("初级会计实务精讲班");
        assertTrue("no study app here: its download is offered",
                app.await(3000, () -> app.dialog() != null && app.find("下载App学习") != null));
    }

    /** The shown row under the sub-courses that folds them away (the courses' hidden expand buttons share its id). */
    private static View shownFold(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == R.id.text_child_course_expand) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownFold(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

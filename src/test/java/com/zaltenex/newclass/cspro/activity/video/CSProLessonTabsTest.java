package com.zaltenex.newclass.cspro.activity.video;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;
import stubserver.CSProStudyApi;

/**
 * J10.3 the lesson page's tabs from the course home's planned task: 讲义 shows the lesson's handout state, 笔记 the
 * note the server keeps for the lesson playing, at its place in the video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CSProLessonTabsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void tabsShowTheLessonsData() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CSProSteps.openCourseHome(app);
        CSProStudyApi.addCourseNote("13800000001", 3501, 7001, 65, "借贷必相等");
        CSProSteps.makePlan(app);
        assertTrue("today's task", app.await(5000, () -> app.find("第2章 初级会计实务（2）") != null));
        app.tap("第2章 初级会计实务（2）");
        assertTrue("the lesson page", app.await(10000, () -> app.top() instanceof CSProVideoPlayActivity));

        tapTab(app, "讲义");
        assertTrue("no handout in the lesson's detail", app.await(5000, () -> app.find("本节暂无讲义") != null));
        tapTab(app, "笔记");
        assertTrue("the lesson's note", app.await(5000, () -> app.find("01:05 借贷必相等") != null));
    }

    /** Taps the tab of that title in the page's tab strip (the player bar has a 笔记 button too). */
    private static void tapTab(HomeStart app, String title) throws Exception {
        View view = inside(app.find("tab_layout"), title);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle(300);
    }

    private static View inside(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = inside(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

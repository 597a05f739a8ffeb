package com.zaltenex.newclass.cspro.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;

/**
 * The CSPro course home's More menu offers 意见反馈 to a user whose feedback the course team answered: the page shows
 * it with the reply, and a new feedback sent from it waits for one.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProFeedbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void answeredFeedbackAndANewOne() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CSProSteps.openCourseHome(app);
        assertTrue(app.await(3000, () -> app.find("iv_more") != null));
        app.tap("iv_more");
        menuItem("意见反馈").performClick();
        assertTrue(app.await(5000, () -> app.top() instanceof CSProFeedbackActivity));
        assertTrue("the team's reply", app.await(5000, () -> app.find("回复：已收到，第1章的解析视频将在本周上线。") != null));
        assertTrue(app.find("已回复") != null);

        app.type("feedback_content_edit", "经济法基础的讲义能否提供下载？");
        app.tap("feedback_submit_view");
        assertTrue("sent, waiting", app.await(5000, () -> app.find("经济法基础的讲义能否提供下载？") != null
                && app.find("待回复") != null));
    }

    /** The item with that text in the menu shown last (a popup window). */
    private static View menuItem(String text) {
        ViewGroup items = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text.contentEquals(((TextView) items.getChildAt(i)).getText())) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no menu item " + text);
    }
}

package com.lorlanex.android.tiku.ui.essence;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.activity.PaperBriefActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J05.6: the home feed offers 精讲考点 because the server has key-point papers for the subject's box; it lists the
 * box's key-point paper under the subject's tab, and 练习 opens that paper's brief with its questions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EssenceChapterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void keyPointPapersOpenTheirBrief() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertTrue("offered in the feature grid", app.await(5000, () -> app.find("精讲考点") != null));
        app.tapItem("精讲考点");
        assertTrue(app.await(5000, () -> app.top() instanceof EssenceChapterActivity));
        assertTrue("the box's key-point paper", app.await(5000, () -> app.find("初级会计实务 精讲考点") != null));
        assertNotNull(app.find("初级会计实务"));

        app.tap("练习");
        assertTrue(app.await(5000, () -> app.top() instanceof PaperBriefActivity));
        assertTrue(app.await(5000, () -> app.find("共9题，每题2分") != null));
        assertNotNull(app.find("初级会计实务 精讲考点"));
    }
}

package com.zaltenex.newclass.cspro.questionset.v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;

/**
 * J10.6: the CSPro course home's 题集 tool opens the subject's question sets: the wrong-question set with the
 * server's counts of the user's wrong questions (three waiting, one corrected), which opens the correction page
 * with them.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProQuestionSetTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void wrongQuestionSetWithItsCounts() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CSProSteps.openCourseHome(app);
        assertTrue(app.await(3000, () -> app.find("题集") != null));

        app.tap("题集");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProV7QuestionSetCategoryActivity));
        assertTrue("the server's counts", app.await(5000, () -> app.find("待练 3道  已订正 1道") != null));
        app.tap("错题本");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProV7WrongCorrectActivity));
        assertEquals("3道", ((TextView) app.find("tv_wait_count")).getText().toString());
        assertEquals("1道", ((TextView) app.find("tv_corrected_count")).getText().toString());
    }
}

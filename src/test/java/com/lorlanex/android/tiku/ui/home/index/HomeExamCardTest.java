package com.lorlanex.android.tiku.ui.home.index;

import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.weeklytest.WeeklyTestActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J03.6: the home feed reads the subject's exam cards from the server (this month's exam and this week's test); in
 * this variant (not the economist one, which shows them as a card group) the weekly-test card puts 周周测 in the
 * feature grid, which opens the weekly tests with the subject's test; the feed also shows the exam's course goods that
 * the server recommends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeExamCardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void weeklyTestCardOpensTheWeeklyTests() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertTrue("the server's weekly-test card", app.await(5000, () -> app.find("周周测") != null));
        assertTrue("the exam's course goods the server recommends",
                app.await(5000, () -> app.find("初级会计实务精讲班") != null));
        app.tapItem("周周测");
        assertTrue(app.await(5000, () -> app.top() instanceof WeeklyTestActivity && app.find("初级会计实务") != null
                && app.find("tv_exercise") != null));
    }
}

package com.lorlanex.android.tiku.ui.home.index;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J03.6: 首页 shows the server's recommendation cards for the exam: one for each of the exam's course goods (its goods
 * group), with the goods' names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class HomeCardsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void homeShowsTheServersCards() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        assertTrue("the exam's course goods", app.await(8000, () -> app.find("初级会计实务精讲班") != null));
        assertTrue(app.find("经济法基础冲刺班") != null);
    }
}

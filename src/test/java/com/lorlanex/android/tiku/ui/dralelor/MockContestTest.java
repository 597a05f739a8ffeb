package com.lorlanex.android.tiku.ui.dralelor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.dralelor.detail.DraleLorActivity;
import com.lorlanex.android.tiku.ui.dralelor.mymock.MyMockListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J06.4: the home's 万人模考 tile (the server's mock contest card) opens the contest's page with its subjects; a
 * subject applied to, the contest is among my mock contests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MockContestTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theMockContestTileOpensTheContestPages() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertTrue("the server's mock contest card", app.await(5000, () -> app.find("万人模考") != null));
        app.tapItem("万人模考");
        assertTrue(app.await(5000, () -> app.top() instanceof DraleLorActivity && app.find("初级会计职称 万人模考") != null));
        assertNotNull("the other subject's row", app.find("jjf"));
        assertNotNull("the contest's rules", app.find("初级会计职称全国考生同场模考，共2科，考试时长90分钟，考后出排名。 "));
        app.tap("action"); // apply to the other subject
        assertTrue("applied: the adviser page follows", app.await(5000,
                () -> app.top() instanceof com.lorlanex.android.wechatsale.AddChatRecommendActivity));
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() instanceof DraleLorActivity));

        ((android.view.ViewGroup) app.find("title_bar")).getChildAt(2).performClick(); // 我的模考
        assertTrue(app.await(5000, () -> app.top() instanceof MyMockListActivity && app.find("初级会计职称 万人模考") != null));
    }
}

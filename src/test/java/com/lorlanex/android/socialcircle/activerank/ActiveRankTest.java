package com.lorlanex.android.socialcircle.activerank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.socialcircle.CircleStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/** J13.7: 活跃榜 ranks the circle's owner first, 5 points for each of the three posts of this week. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActiveRankTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theOwnerLeadsTheRanking() throws Exception {
        HomeStart app = CircleStart.circle();
        app.tap("活跃榜");
        assertTrue(app.await(5000, () -> app.top() instanceof ActiveRankActivity));
        assertTrue(app.await(5000, () -> app.find("小王") != null));
        assertNotNull(app.find("15"));

        // After last week's tab, 月榜 opens last month's ranking: its tab and 上月 are the ones highlighted.
        TabLayout tabs = (TabLayout) app.find("tab_layout");
        app.touch(tabs.getTabAt(1).getView());
        app.tap("月榜");
        assertTrue(tabs.getTabAt(3).getView().isSelected());
        assertEquals(Color.WHITE, ((TextView) app.find("上月")).getCurrentTextColor());
    }
}

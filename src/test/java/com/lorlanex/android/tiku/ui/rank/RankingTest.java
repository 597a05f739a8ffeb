package com.lorlanex.android.tiku.ui.rank;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.welsanex.CategoryWelsaNexActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J05.11: the chapter-practice page (opened by its route link, as a banner carries it; J05.1: each chapter with the
 * user's answers and right percent as the server counts them) leads to the weekly practice
 * ranking of the subject, counted by the server from the week's submits: a user who has answered nothing this week
 * is not ranked, and nobody else is either.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void weeklyRankingShowsTheUserUnrankedBeforeAnyAnswer() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "/welsaNex", "章节练习", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof CategoryWelsaNexActivity));
        // The chapters count the user's earlier answers (wrong and mastered), as the home's card does (4/9, 25%).
        assertTrue("第1章: 2 wrong, 1 mastered", app.await(5000, () -> app.find("正确率33%") != null));
        assertNotNull("its 3 questions answered", app.find("3/3"));
        app.tap("iv_rank");
        assertTrue(app.await(5000, () -> app.top() instanceof RankActivity && app.find("周排行榜") != null));
        assertTrue("the user's own place", app.await(5000, () -> app.find("小李  我的排名：未上榜") != null));
        assertNotNull("an empty ranking", app.find("暂无排名"));
    }
}

package com.lorlanex.android.socialcircle.my;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorlanex.android.socialcircle.CircleStart;

import com.lorlanex.android.socialcircle.my.foot.MyCollectPostListActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/** J13.8: the circle's first post, collected from its menu (···), is among 我的收藏, which held nothing before; in the
 *  circle opened again its menu offers 取消收藏, which takes it out of 我的收藏. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyCollectedPostsTest {
    private static final String AUDIO_POST = "第一章重点串讲（音频）";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aCollectedPostIsListed() throws Exception {
        HomeStart app = CircleStart.circle();
        Activity circle = app.top();
        app.tap("我的收藏");
        assertTrue(app.await(5000, () -> app.top() instanceof MyCollectPostListActivity));
        app.settle(1000);
        assertTrue("nothing collected yet", app.find(AUDIO_POST) == null);
        app.top().onBackPressed();
        app.settle(500);
        app.tap("···");
        app.tap("收藏");
        assertTrue(app.await(3000, () -> app.find("我的收藏") != null));
        app.tap("我的收藏");
        assertTrue(app.await(5000, () -> app.top() instanceof MyCollectPostListActivity));
        assertTrue(app.await(5000, () -> app.find(AUDIO_POST) != null));

        // The circle opened again knows the post collected: its menu takes it back, and 我的收藏 lets it go.
        app.top().onBackPressed();
        app.settle(500);
        AppRedirecter.redirect(app.top(), "/circleIntroduce?circleId=101&circleName=初级会计职称", "初级会计学习圈", "首页",
                "弹窗广告", null);
        assertTrue(app.await(5000, () -> app.top() != circle && app.find(AUDIO_POST) != null));
        app.tap("···");
        assertNotNull("the menu offers 取消收藏", app.find("取消收藏"));
        app.tap("取消收藏");
        assertTrue(app.await(3000, () -> app.find("我的收藏") != null));
        app.tap("我的收藏");
        assertTrue(app.await(5000, () -> app.top() instanceof MyCollectPostListActivity));
        app.settle(1000);
        assertNull("no longer collected", app.find(AUDIO_POST));
    }
}

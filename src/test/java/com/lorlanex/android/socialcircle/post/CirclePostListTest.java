package com.lorlanex.android.socialcircle.post;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lorlanex.android.socialcircle.mall.MallCircleIntroduceActivity;
import com.lorlanex.android.socialcircle.post.feature.FeaturePostListActivity;
import com.lorlanex.android.socialcircle.user.UserProfileActivity;
import com.lorlanex.android.tiku.widgets.BannerDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J13.10: the exam's circle (from the home screen's pop-up banner) lists its owner's text, question and audio posts
 * through the post-list base; its featured posts open from the row above them, the writer's page from their name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CirclePostListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theCircleListsItsPostsAndItsFeaturedOnes() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.dialog() instanceof BannerDialog));
        ViewGroup content = app.dialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(app.await(5000, () -> app.top() instanceof MallCircleIntroduceActivity));
        assertTrue("the audio post", app.await(8000, () -> app.find("第一章重点串讲（音频）") != null));
        assertTrue("the question, put to its owner", app.find("向小王提问") != null);
        assertTrue("the text post", app.find("每天刷三十道题，错题当天复盘，考前再过一遍错题本。") != null);

        app.tap("精华帖 ›");
        assertTrue(app.await(5000, () -> app.top() instanceof FeaturePostListActivity));
        assertTrue(app.await(5000, () -> app.find("每天刷三十道题，错题当天复盘，考前再过一遍错题本。") != null));
        assertTrue("only the featured post", app.find("第一章重点串讲（音频）") == null);

        // The writer's name opens their page with their posts.
        app.top().onBackPressed();
        app.settle(500);
        app.tap("小王");
        assertTrue(app.await(5000, () -> app.top() instanceof UserProfileActivity));
        assertTrue(app.await(5000, () -> app.find("第一章重点串讲（音频）") != null));
        assertTrue("titled with the writer", app.find("小王的主页") != null);
    }
}

package com.lorlanex.android.socialcircle.post;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lorlanex.android.socialcircle.mall.MallCircleIntroduceActivity;
import com.lorlanex.android.socialcircle.post.feature.FeaturePostListActivity;
import com.lorlanex.android.socialcircle.post.publish.PostPublishActivity;
import com.lorlanex.android.socialcircle.search.SocialCircleSearchViewActivity;
import com.lorlanex.android.socialcircle.user.UserProfileActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.widgets.BannerDialog;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J13.10: the exam's circle (from the home screen's pop-up banner) lists its owner's text, question and audio posts
 * through the post-list base, the text post with the name of the agent its owner brought in; a post published with a
 * file picked in the device's picker shows a row with the file's name and size, which opens the document page; its
 * featured posts open from the row above them, the writer's page from their name.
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
        assertTrue("the text post's agent by name", app.find("初级会计实务答疑助手") != null);

        // A post with a file picked in the device's file picker: its row names the file and its size.
        app.tap("发帖");
        assertTrue(app.await(5000, () -> app.top() instanceof PostPublishActivity));
        app.tap("toolbar_file");
        File notes = new File("steps/files/notes.pdf");
        app.pick(notes);
        assertTrue(app.await(3000, () -> app.find("notes.pdf") != null));
        app.type("et_content", "第一章笔记");
        app.tap("发布");
        assertTrue(app.await(5000, () -> !(app.top() instanceof PostPublishActivity)));
        AppRedirecter.redirect(app.top(), "/circleIntroduce?circleId=101&circleName=初级会计职称", "初级会计学习圈", "首页",
                "弹窗广告", null);
        assertTrue(app.await(5000, () -> app.top() instanceof MallCircleIntroduceActivity));
        assertTrue("the file's row", app.await(5000, () -> app.find("notes.pdf  " + notes.length() + "B") != null));
        app.tap("notes.pdf  " + notes.length() + "B");
        assertTrue("the document page", app.await(5000, () -> app.top() instanceof SocialCircleSearchViewActivity));
        app.top().onBackPressed();
        app.settle(500);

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

/*
 * Drives the circle's search screens step by step under Robolectric, using a server started once
 * for the class. The tag offered by 搜索 leads to that tag's post list. A keyword leads to results
 * that include TEXT_POST but not the audio post. The date search leads to its own results screen.
 * Each step waits with app.await for the expected activity or text before the next tap, so the
 * taps follow the order in which the screens appear.
 */
package com.lorlanex.android.socialcircle.search;

import static com.lorlanex.android.socialcircle.CircleStart.TEXT_POST;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.socialcircle.CircleStart;
import com.lorlanex.android.socialcircle.post.detail.PostDetailActivity;
import com.lorlanex.android.socialcircle.post.tag.TagPostListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/** J13.4: the circle's 搜索 offers the circle's tag, which lists its posts; a keyword searched finds the post that holds it,
 *  and a tap opens it;
 *  按日期搜索 lists the posts of the dates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleSearchTest {

    /**
     * Runs once before the class so that every screen opened in the test can load its data from
     * the server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aKeywordFindsThePost() throws Exception {
        // The steps start from the app that CircleStart.circle() returns, and 搜索 is tapped on it
        // straight away.
        HomeStart app = CircleStart.circle();
        app.tap("搜索");
        assertTrue(app.await(5000, () -> app.top() instanceof SocialCircleSearchActivity));
        assertTrue("the tag of the owner's post", app.await(5000, () -> app.find("经验分享") != null));
        app.tap("经验分享");
        assertTrue(app.await(5000, () -> app.top() instanceof TagPostListActivity));
        assertTrue(app.await(5000, () -> app.find(TEXT_POST) != null));
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() instanceof SocialCircleSearchActivity));
        app.type("et_search", "错题");
        app.tap("tv_search");
        assertTrue(app.await(5000, () -> app.top() instanceof SocialCircleSearchResultActivity));
        assertTrue(app.await(5000, () -> app.find(TEXT_POST) != null));
        // This check runs right after the results have loaded; the audio post's title lacks 错题, so
        // it must be absent, which shows that the keyword filters the list.
        assertTrue("only what holds the word", app.find("第一章重点串讲（音频）") == null);
        app.tap(TEXT_POST);
        assertTrue("the post found opens", app.await(5000, () -> app.top() instanceof PostDetailActivity));
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() instanceof SocialCircleSearchResultActivity));

        // 按日期搜索: its date rows open the picker; 搜索 lists the posts of the dates.
        app.top().onBackPressed();
        // Gives the screen revealed by the back press time to show before 搜索 is looked up and
        // tapped again.
        app.settle(500);
        app.tap("搜索");
        assertTrue(app.await(5000, () -> app.top() instanceof SocialCircleSearchActivity));
        app.tap("按日期搜索");
        assertTrue(app.await(5000, () -> app.top() instanceof SocialCircleSearchByDateActivity));
        app.tap("tv_start_date");
        assertTrue(app.await(3000, () -> app.find("选择开始日期") != null));
        // Cancelling the start-date picker leaves the screen's dates as they were, and the date
        // search must still list TEXT_POST.
        app.dialog().cancel();
        app.tap("搜索");
        assertTrue(app.await(5000, () -> app.top() instanceof SocialCircleSearchResultByDateActivity));
        assertTrue(app.await(5000, () -> app.find(TEXT_POST) != null));
    }
}

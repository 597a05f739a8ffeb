/*
 * Pulls the home feed's refresh layout down with a synthetic touch gesture. It then checks that
 * the second-floor header opened, the exam title faded out and the floor image loaded. The banner
 * is followed through the promotion browser, the course detail and the order pages. WebEngine.run
 * is called on each poll so page scripts have run before text is checked, and the order is
 * confirmed through the stub server's recorded orders.
 */
package com.lorlanex.android.tiku.ui.home.index.twolevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lorlanex.android.tiku.activity.ExcellentCourseDetailActivity;
import com.lorlanex.android.tiku.activity.RecommendCourseBrowseActivity;
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.CustomTwoLevelHeader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;
import start.WebEngine;

/**
 * J03.3: the home feed's pull-down second floor: the server's second-floor banner of the exam is loaded into the floor;
 * pulled down far enough and let go, the floor opens and the home tab's title fades out; the banner tapped opens its
 * page, the exam's course promotion, in the in-app promotion browser, whose 课程详情 opens the course's detail; back on
 * it, 立即报名 opens the course's order page for the signed-in user, and the order placed there stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SecondFloorTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void pullDownOpensTheSecondFloor() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        assertTrue("the feed", app.await(5000, () -> app.find("刷题挑战") != null));
        // Captured before the pull, because its alpha is checked after the floor opens.
        View title = app.find("初级会计职称");

        View layout = app.find("swipe_refresh_layout");
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Moves from y=120 to y=1600 in 20-pixel steps, 75 events in all, each timed y
        // milliseconds after the down, so the gesture's time grows with its distance.
        for (int y = 120; y <= 1600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Lifted at y=1600 after 2000 ms, a 1500-pixel pull from the down at y=100.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, 100, 1600, 0));
        // Gives the release two seconds to settle before the header's state is read.
        app.settle(2000);

        CustomTwoLevelHeader header = (CustomTwoLevelHeader) app.find("header");
        assertTrue("the floor opens", header.isTwoLevelOpen());
        assertEquals("the tab's title faded out", 0f, title.getAlpha(), 0.01f);
        ImageView floor = (ImageView) app.find("iv_bg");
        // A BitmapDrawable in the floor image shows the banner picture was decoded into it.
        assertTrue("the server's banner on the floor", floor.isShown() && floor.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        app.tap("iv_bg");
        assertTrue("the banner's page opens in the promotion browser",
                app.await(5000, () -> app.top() instanceof RecommendCourseBrowseActivity));
        // Kept to confirm later that this same browser instance is still on top and not finishing.
        Activity browser = app.top();
        assertTrue("and shows the page", app.await(5000, () -> {
            WebEngine.run(app.root());
            return WebEngine.showsText(app.root(), "初级会计实务精讲班");
        }));
        app.settle(500);
        // Checked after half a second, so a browser that closes itself right after loading would
        // fail here.
        assertTrue("it stays open", app.top() == browser && !browser.isFinishing());
        assertTrue(WebEngine.tap(app.root(), "课程详情"));
        assertTrue("the course's detail", app.await(5000, () -> app.top() instanceof ExcellentCourseDetailActivity));
        // Back from the detail must land on the same browser, so that 立即报名 is tapped there.
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() == browser));
        assertTrue(WebEngine.tap(app.root(), "立即报名"));
        assertTrue("the course's order page", app.await(5000, () -> {
            WebEngine.run(app.root());
            return WebEngine.showsTitle(app.root(), "确认订单") && WebEngine.showsText(app.root(), "初级会计实务精讲班");
        }));
        assertTrue(WebEngine.tap(app.root(), "提交订单"));
        assertTrue(app.await(5000, () -> {
            WebEngine.run(app.root());
            return WebEngine.showsText(app.root(), "初级会计实务精讲班 待支付");
        }));
        // The order list is turned into one string; the leading comma leaves the entry's first
        // field free, so only its later fields must match.
        assertTrue("the user's unpaid order of the course", String.valueOf(Class.forName("stubserver.StubServer")
                .getMethod("orders").invoke(null)).contains(",1001,9201,unpaid"));
    }
}

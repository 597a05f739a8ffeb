/*
 * Signs a user in, opens a course-site link through the app's redirect, and checks that the order
 * link on that page leads to the app's pay page rather than the browser. The pay page must show
 * the course name and its price. The test then submits the order and checks that the stub server
 * recorded one unpaid order. The web pages are driven by pumping WebEngine inside the await
 * conditions.
 */
package com.lorlanex.android.tiku.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import start.HomeStart;
import start.TestServer;
import start.WebEngine;

/**
 * J15.3: a course's order link on the course site opens the app's pay page (not the browser), which shows the
 * course and its price for the signed-in user; the order submitted there reaches the server and stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @SuppressWarnings("unchecked")
    private static List<String> orders() throws Exception {
        // Reads the stub server's recorded orders by reflection, so the test has no compile-time
        // dependency on that class; each entry is one comma-joined string whose last field is the
        // payment state.
        return (List<String>) Class.forName("stubserver.StubServer").getMethod("orders").invoke(null);
    }

    @Test
    public void theOrderLinkOpensThePayPageAndTheOrderStaysUnpaid() throws Exception {
        // Two start-up prompts, the "×" pop-up and then the update tip, appear one after the
        // other; each is awaited before it is tapped, so later taps reach the home screen.
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "http://m.courses.example/ke/class", null, "首页", "首页轮播图", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof BrowseActivity && run(app)
                && WebEngine.showsTitle(app.root(), "选课中心")));
        assertTrue(WebEngine.tap(app.root(), "报名 经济法基础冲刺班"));
        assertTrue("the app's pay page", app.await(5000, () -> app.top() instanceof PayWebActivity));
        assertTrue("the course and its price", app.await(5000, () -> run(app) && WebEngine.showsText(app.root(), "应付：¥980")));
        assertTrue(WebEngine.showsText(app.root(), "经济法基础冲刺班"));
        // An empty order list before submitting shows that the single order checked later comes
        // from this page's submit.
        assertEquals(Collections.emptyList(), orders());

        assertTrue(WebEngine.tap(app.root(), "提交订单"));
        assertTrue(app.await(5000, () -> run(app) && WebEngine.showsTitle(app.root(), "订单待支付")));
        assertEquals(List.of("700001,1001,9202,unpaid"), orders());
    }

    /**
     * Always returns true so it can sit in an && chain: on each poll of await it advances the web
     * page before the text check runs.
     */
    private static boolean run(HomeStart app) {
        WebEngine.run(app.root());
        return true;
    }
}

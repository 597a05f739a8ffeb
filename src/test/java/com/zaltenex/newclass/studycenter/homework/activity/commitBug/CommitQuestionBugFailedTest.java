/*
 * Drives one refused fault report against the test server: it signs in, taps away the home
 * screen's × and then btn_update_tip_no, and routes to the report page for question 1. It then
 * picks a fault type, types a detail and submits.
 */
package com.zaltenex.newclass.studycenter.homework.activity.commitBug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.router.RouteNavigator;
import start.HomeStart;
import start.TestServer;

/**
 * J11.5, refused: a report on a question the server does not know fails; the page says so and stays open with the
 * text, so it can be sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitQuestionBugFailedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aRefusedReportStaysOnThePage() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        // The two ids go in as longs and the source type as an int, the same extras and types the
        // successful report test sends.
        RouteNavigator.build("/commitQuestionBugAct").putExtra("extra_questionId", 1L)
                .putExtra("extra_source_type", 1).putExtra("extra_source_id", 5L).start(app.top());
        assertTrue(app.await(5000, () -> app.find("题干有误") != null));
        app.tap("题干有误");
        app.type("et_error_detail", "题干缺少条件");
        app.tap("btn_submit");
        // Only the latest toast is read, so the await passes once the failure text is the newest
        // toast shown.
        assertTrue(app.await(5000, () -> "提交失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        // An exact class match: if the page had closed after the failure, another activity would
        // be on top.
        assertEquals(CommitQuestionBugActivity.class, app.top().getClass());
        assertNotNull(app.find("题干缺少条件"));
    }
}

/*
 * Sends one fault report for question 90001 and then opens the same report page again. The first
 * pass checks that the submit button needs both a fault type and a detail, and that the page
 * closes with a thanks toast. The second pass checks that the server's copy of the report comes
 * back, shown locked.
 */
package com.zaltenex.newclass.studycenter.homework.activity.commitBug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * J11.5: the question fault report (route /commitQuestionBugAct) sends only with a fault type and a text; the server
 * keeps the report, so the question's report page shows it again, locked while the teachers check it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitQuestionBugTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Routes to the report page for question 90001 and waits until it is the top activity. Both
     * passes use it, so the second opening finds the report the first one sent.
     */
    private static void openReport(HomeStart app) throws Exception {
        RouteNavigator.build("/commitQuestionBugAct").putExtra("extra_questionId", 90001L)
                .putExtra("extra_source_type", 1).putExtra("extra_source_id", 5L).start(app.top());
        assertTrue(app.await(5000, () -> app.top() instanceof CommitQuestionBugActivity));
    }

    @Test
    public void aSentReportIsKeptAndShownLockedWhileChecked() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        openReport(app);
        // Once 题干有误 shows, the fault types are listed, and 答案有误 is tapped from that same list.
        assertTrue(app.await(5000, () -> app.find("题干有误") != null));
        app.tap("答案有误");
        assertFalse("a fault type alone sends nothing", app.find("btn_submit").isEnabled());
        app.type("et_error_detail", "正确答案应为B");
        assertTrue(app.find("btn_submit").isEnabled());
        app.tap("btn_submit");
        // Waits for the report page to leave the top rather than for a given page, since whatever
        // lay under it comes back.
        assertTrue("the page closes once sent", app.await(5000, () -> !(app.top() instanceof CommitQuestionBugActivity)));
        assertEquals("提交成功！感谢您的反馈～", ShadowToast.getTextOfLatestToast());

        openReport(app);
        assertTrue("the server's report comes back", app.await(5000, () -> app.find("感谢您的反馈，教研老师核查中") != null));
        assertNotNull(app.find("正确答案应为B"));
        assertNotNull("locked until 编辑 is tapped", app.find("编辑"));
        assertFalse(app.find("et_error_detail").isEnabled());
    }
}

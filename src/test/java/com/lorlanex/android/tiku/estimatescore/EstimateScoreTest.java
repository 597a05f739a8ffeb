package com.lorlanex.android.tiku.estimatescore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.estimatescore.categorylist.EstimateCategoryActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J06.6: an estimate link (app://estimate/categorylist) lists the subject's after-exam estimate paper from the
 * server; before the exam it is only reserved (预约), and the reservation holds when the list opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class EstimateScoreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theEstimatePaperIsReservedBeforeTheExam() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "app://estimate/categorylist?categoryId=10101", "估分", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof EstimateCategoryActivity
                && app.find("初级会计实务 考后估分") != null));
        assertNotNull(app.find("0人已估分"));
        app.tap("预约");
        assertTrue(app.await(3000, () -> app.find("预约成功") != null));
        app.dialog().cancel(); // back

        app.top().finish();
        app.settle(300);
        AppRedirecter.redirect(app.top(), "app://estimate/categorylist?categoryId=10101", "估分", "home", "banner", "1");
        assertTrue("the server keeps the reservation", app.await(10000, () -> app.top() instanceof EstimateCategoryActivity
                && app.find("初级会计实务 考后估分") != null && app.find("已预约") != null));
    }
}

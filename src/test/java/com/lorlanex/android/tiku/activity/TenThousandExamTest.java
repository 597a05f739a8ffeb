package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/**
 * J06.3: the nationwide mock contest (a link to /tenThousandSimExam) lists the exam's contest from the server (its
 * title row only its name) with a row a subject; applying (我要报名) registers the user, who then waits for the
 * exam, also when the list opens again; a subject's 购买 opens its course goods.
 */
@RunWith(RobolectricTestRunner.class)
public class TenThousandExamTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void applyingToTheMockContestHolds() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "/tenThousandSimExam", "万人模考", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof TenThousandSimExamActivity
                && app.find("初级会计职称 万人模考") != null));
        assertNotNull(app.find("共9题，考试时长90分钟"));
        assertNull("the title row shows the contest's name alone", app.find("考试状态"));
        app.tap("我要报名");
        assertTrue(app.await(3000, () -> app.find("等待考试") != null));
        assertEquals("成功报名", ShadowToast.getTextOfLatestToast());

        app.top().finish();
        app.settle(300);
        AppRedirecter.redirect(app.top(), "/tenThousandSimExam", "万人模考", "home", "banner", "1");
        assertTrue("the server keeps the application", app.await(5000, () -> app.top() instanceof TenThousandSimExamActivity
                && app.find("初级会计职称 万人模考") != null && app.find("等待考试") != null));

        app.tap("购买"); // the first subject's course
        assertTrue("its course goods", app.await(5000, () -> app.top() instanceof com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity
                && app.find("初级会计实务精讲班") != null));
    }
}

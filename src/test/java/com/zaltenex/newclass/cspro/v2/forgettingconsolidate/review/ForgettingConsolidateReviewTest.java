package com.zaltenex.newclass.cspro.v2.forgettingconsolidate.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaltenex.newclass.cspro.entity.CSProParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;

/**
 * J10.5: a forgetting-curve review of an owned CSPro course, opened by the review page's own launch (nothing in the
 * app links to it): the server's memory cards one by one, each studied (熟记 / 模糊) with the progress counted, the
 * result asked about the card not mastered, the review handed in and its report counted by the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ForgettingConsolidateReviewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void cardsStudiedAndReported() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);

        CSProParams params = new CSProParams();
        params.goodsId = 3501;
        params.productId = 350101;
        params.categoryId = 10101;
        CSProV7ForgettingConsolidateReviewMixPracticeActivity.launch(app.top(), params, 9001L, null, null);
        assertTrue("the review page", app.await(10000,
                () -> app.top() instanceof CSProV7ForgettingConsolidateReviewMixPracticeActivity));
        assertTrue("the first card", app.await(10000, () -> app.find("资产的定义") != null));
        assertEquals("0/2", ((TextView) app.find("progress_text")).getText().toString());

        app.tap("熟记");
        assertTrue("the second card", app.await(10000, () -> app.find("会计等式") != null));
        assertEquals("1/2", ((TextView) app.find("progress_text")).getText().toString());
        app.tap("模糊");
        assertTrue("asked about the card not mastered", app.await(10000, () -> app.find("1张记忆卡未熟记，是否重新学习？") != null));
        app.tap("提交");

        assertTrue("the report", app.await(10000, () -> app.find("复习报告") != null));
        assertNotNull(app.find("记忆卡 共2张"));
        assertNotNull(app.find("已熟记1张  模糊1张  忘记0张"));

        // Reviewed again and the card not mastered studied again: the progress counts from 0 over that one card.
        CSProV7ForgettingConsolidateReviewMixPracticeActivity.launch(app.top(), params, 9001L, null, null);
        assertTrue("the first card again", app.await(10000, () -> app.find("资产的定义") != null));
        app.tap("熟记");
        assertTrue("the second card again", app.await(10000, () -> app.find("会计等式") != null));
        app.tap("模糊");
        assertTrue("asked again", app.await(10000, () -> app.find("1张记忆卡未熟记，是否重新学习？") != null));
        app.tap("重新学习");
        assertTrue("the card not mastered", app.await(10000, () -> app.find("会计等式") != null));
        assertEquals("0/1", ((TextView) app.find("progress_text")).getText().toString());

        // A review the server does not know: the page offers to load it again.
        CSProV7ForgettingConsolidateReviewMixPracticeActivity.launch(app.top(), params, 9002L, null, null);
        assertTrue("load failed", app.await(10000, () -> app.find("加载失败，点击重试") != null));
    }
}

package com.zaltenex.newclass.mall.examchannel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;
import start.WebEngine;

/**
 * J15.12: the course site, as a banner opens it in the in-app browser, links each exam's course channel; the link
 * opens the exam's channel page with the exam's course goods from the server (not another exam's), and a course
 * opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamChannelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theChannelLinkListsTheExamsCourses() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "http://m.courses.example/ke/class", null, "首页", "首页轮播图", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof BrowseActivity));
        assertTrue("the course site loads", app.await(5000, () -> {
            WebEngine.run(app.root());
            return WebEngine.showsTitle(app.root(), "选课中心");
        }));
        assertTrue(WebEngine.tap(app.root(), "初级会计职称"));
        assertTrue(app.await(5000, () -> app.top() instanceof ExamChannelActivity));
        assertTrue("the exam's courses", app.await(5000, () -> app.find("初级会计实务精讲班") != null));
        assertNotNull(app.find("经济法基础冲刺班"));
        assertNotNull(app.find("¥1280"));
        assertNull("another exam's course", app.find("一建工程经济通关班"));

        app.tap("初级会计实务精讲班");
        assertTrue(app.await(5000, () -> app.top() instanceof GoodsDetailActivity));
        assertTrue(app.await(5000, () -> app.find("初级会计实务全部章节的精讲视频") != null));
    }
}

package com.zaltenex.newclass.studycenter.courseschedule;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorlanex.android.tiku.ui.protocol.ProtocolDetailSignedActivity;
import com.lorlanex.android.tiku.ui.protocol.ProtocolSignActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;
import start.WebEngine;
import stubserver.GoodsApi;

/**
 * J09.1: the agreements link of a paid course order (as a message carries it, with the order's goods): once its
 * agreement is signed, every agreement of the order is signed and the course's page opens with the server's detail
 * of the goods (its exam, one product a subject with its lessons) and the user's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseScheduleGoodsDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void signingTheOrdersAgreementOpensTheCourse() throws Exception {
        HomeStart app = openCourse();
        assertNotNull(app.find("初级会计实务精讲班"));
        assertNotNull("a product a subject", app.find("初级会计实务（共3讲）"));
        assertNotNull(app.find("经济法基础（共3讲）"));
        assertNotNull("what it holds", app.find("初级会计实务全部章节的精讲视频，附章节练习。"));
        assertNotNull("nothing studied yet", app.find("学习进度：已学0讲 / 共6讲"));
    }

    /** Signs the agreement of a paid order of course 9201 from its /myProtocol link: the course's page opens. */
    public static HomeStart openCourse() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        long orderId = GoodsApi.paidOrder("13800000001", 9201);

        AppRedirecter.redirect(app.top(), "/myProtocol?extra_goods_id=9201&extra_order_id=" + orderId
                + "&extra_buy_type=1&extra_second_category_id=101", null, "消息中心页", "消息详情", null);
        assertTrue(app.await(5000, () -> app.find("课程服务协议") != null));
        app.tap("课程服务协议");
        assertTrue(app.await(5000, () -> app.top() instanceof ProtocolDetailSignedActivity));
        View page = app.top().getWindow().getDecorView();
        assertTrue(app.await(5000, () -> {
            WebEngine.run(page);
            return WebEngine.showsText(page, "未签署");
        }));
        app.tap("同意");
        assertTrue(app.await(5000, () -> app.top() instanceof ProtocolSignActivity));
        app.type("edittext_username", "李明");
        app.type("edittext_identity_number", "11010519491231002X");
        app.type("edittext_address", "北京市朝阳区");
        app.type("edittext_phone_number", "13800000001");
        app.type("edittext_email", "liming@example.com");
        app.tap("unagreent_btn");
        app.tap("确认无误");

        assertTrue("the course's page", app.await(5000,
                () -> app.top() instanceof CourseScheduleStudyGoodsDetailActivity && app.find("考试：初级会计职称") != null));
        return app;
    }
}

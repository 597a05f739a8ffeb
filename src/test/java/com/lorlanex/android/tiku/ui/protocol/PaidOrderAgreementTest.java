package com.lorlanex.android.tiku.ui.protocol;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
 * J15.9: a user with a paid order (the test's own purchase) finds its agreement on the agreements page, opened by
 * its link as a message would: the agreement's title, the goods it comes with and the action to sign; the agreement
 * opens on its detail page (the server's page of that order, not signed), and is signed with the form: the list then
 * offers to view it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidOrderAgreementTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aPaidOrdersAgreementIsListedAndOpens() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        long orderId = GoodsApi.paidOrder("13800000001", 9201);

        AppRedirecter.redirect(app.top(), "tiku://open?redirect=/myProtocol", null, "消息中心页", "消息详情", null);
        assertTrue(app.await(5000, () -> app.top() instanceof MyProtocolActivity));
        assertTrue("the agreement", app.await(5000, () -> app.find("课程服务协议") != null));
        assertNotNull("of the goods bought", app.find("初级会计实务精讲班"));
        assertNotNull("not signed yet", app.find("签署"));

        app.tap("课程服务协议");
        assertTrue(app.await(5000, () -> app.top() instanceof ProtocolDetailSignedActivity));
        View page = app.top().getWindow().getDecorView();
        assertTrue("the order's agreement page", app.await(5000, () -> {
            WebEngine.run(page);
            return WebEngine.showsText(page, "订单号：" + orderId);
        }));
        assertTrue(WebEngine.showsText(page, "未签署"));

        app.tap("同意");
        assertTrue(app.await(5000, () -> app.top() instanceof ProtocolSignActivity));
        assertNotNull("the goods signed for", app.find("初级会计实务精讲班"));
        assertNotNull("its own title, not the app's name", app.find("协议签署"));
        app.type("edittext_username", "李明");
        app.type("edittext_identity_number", "11010519491231002X");
        app.type("edittext_address", "北京市朝阳区");
        app.type("edittext_phone_number", "13800000001");
        app.type("edittext_email", "liming@example.com");
        app.tap("unagreent_btn");
        app.tap("确认无误");
        assertTrue("signed: back on the list, to be viewed now", app.await(5000,
                () -> app.top() instanceof MyProtocolActivity && app.find("查看") != null));
        assertNull(app.find("签署"));

        AppRedirecter.redirect(app.top(), "/protocolDetail?aid=" + orderId + "-9201", null, "消息中心页", "消息详情", null);
        assertTrue("its link opens it, signed", app.await(5000, () -> {
            View linked = app.top().getWindow().getDecorView();
            WebEngine.run(linked);
            return app.top() instanceof ProtocolDetailSignedActivity && WebEngine.showsText(linked, "签署人：李明");
        }));
    }
}

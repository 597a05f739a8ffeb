package com.zaltenex.newclass.order.delivery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;
import stubserver.GoodsApi;

/**
 * J15.7: 我的物流 on the Mine tab lists what is sent to the user, the goods of the user's paid orders as the server
 * keeps them (the test's own purchase); nothing before.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aPaidOrdersGoodsAreListed() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        app.tap("我的物流");
        assertTrue("nothing paid, nothing sent", app.await(5000,
                () -> app.top() instanceof DeliveryListActivity && app.find("暂无物流信息") != null));
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() instanceof HomeActivity));

        long orderId = GoodsApi.paidOrder("13800000001", 9201);
        app.tap("我的物流");
        assertTrue(app.await(5000, () -> app.find("初级会计实务精讲班") != null));
        assertNotNull(app.find("订单号：" + orderId));
    }
}

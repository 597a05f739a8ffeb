package com.zaltenex.newclass.coupon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltenex.newclass.coupon.detail.CouponDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J15.6 from the Mine tab: 我的优惠券 lists the user's unused coupons as the server holds them (the expired one under
 * its own tab), a coupon opens its detail, and 去使用 lists the goods it can be used for.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void myCouponsListedAndOpened() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        assertTrue(app.await(5000, () -> app.find("小李") != null));
        app.tap("layout_my_coupon");
        assertTrue(app.await(5000, () -> app.top() instanceof CouponTypeListActivity));
        assertTrue("the unused coupon", app.await(5000, () -> app.find("会计课程满减券") != null));
        assertNull("the expired one is not among the unused", app.find("新人课程折扣券"));

        app.tap("会计课程满减券");
        assertTrue(app.await(5000, () -> app.top() instanceof CouponDetailActivity));
        assertTrue(app.await(5000, () -> app.find("¥100") != null));
        assertNotNull(app.find("满500元可用"));
        app.tap("去使用");
        assertTrue(app.await(5000, () -> app.top() instanceof CouponListActivity));
        assertTrue("the goods the coupon is for", app.await(5000, () -> app.find("经济法基础冲刺班") != null));
    }
}

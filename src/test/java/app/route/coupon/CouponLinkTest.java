/*
 * Signs in and dismisses the two start-up prompts. Then it follows a coupon link through
 * AppRedirecter and checks that the coupon list shows two goods from the test server but not a
 * third. Tapping one of them must open its detail page with its description.
 */
package app.route.coupon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.coupon.CouponListActivity;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J15.6: a coupon's link, as a message or banner opens it, lists the goods the coupon can be used for as the server
 * names them (not the others); one opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theCouponsGoodsAreListedAndOneOpens() throws Exception {
        // Each tap follows an await for the same item, so the test waits up to ten seconds for
        // each prompt to appear before dismissing it.
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "app://category/coupon?id=8101", null, "消息中心", "消息", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof CouponListActivity));
        assertTrue("the coupon's goods", app.await(5000, () -> app.find("经济法基础冲刺班") != null));
        assertNotNull(app.find("初级会计实务精讲班"));
        // This is checked only after the await for the first goods has passed, so an absent item
        // means it was left out of the list, not that the list had not loaded yet.
        assertNull("goods the coupon is not for", app.find("一建工程经济通关班"));

        app.tap("经济法基础冲刺班");
        assertTrue(app.await(5000, () -> app.top() instanceof GoodsDetailActivity));
        assertTrue(app.await(5000, () -> app.find("考前冲刺：高频考点与真题解析。") != null));
    }
}

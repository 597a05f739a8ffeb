package com.lorlanex.android.socialcircle.mall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J13.9: a paid circle's intro page offers 课程详情, the detail of the goods group the circle is sold with; its sale
 * link (/circleSaleDetail, its values as text) lists the goods of the circle's goods group at their sale price, as the server keeps them; buying one takes it to the order confirmation, which places the
 * goods' order (unpaid) and names the goods and the sum to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class MallCircleSaleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theSaleLinkListsTheGroupsGoodsAndOneIsOrdered() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        AppRedirecter.redirect(app.top(), "/circleIntroduce?circleId=101&circleName=初级会计职称", "初级会计学习圈", "首页",
                "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof MallCircleIntroduceActivity));
        app.tapWhenShown("课程详情");
        assertTrue(app.await(5000, () -> app.top() instanceof GoodsDetailActivity));
        assertTrue("the group's goods", app.await(5000, () -> app.find("初级会计实务精讲班") != null));
        app.top().onBackPressed();

        AppRedirecter.redirect(app.top(), "/circleSaleDetail?circleId=101&goodsGroupId=9101&courseType=3", null,
                "圈子介绍页", "课程详情", null);
        assertTrue(app.await(5000, () -> app.top() instanceof MallCircleSaleDetailActivity));
        assertTrue("the group's goods", app.await(5000, () -> app.find("初级会计实务精讲班") != null));
        assertNotNull(app.find("1280"));
        assertNotNull(app.find("经济法基础冲刺班"));

        app.tap("购买");
        assertTrue(app.await(5000, () -> app.top() instanceof OrderConfirmActivity));
        assertTrue("the goods' unpaid order", app.await(5000, () -> app.find("初级会计实务精讲班") != null));
        assertNotNull(app.find("应付：¥1280.00"));
    }
}

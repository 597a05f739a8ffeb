/*
 * Checks the Mine tab's unpaid-order count against the stub server. It is absent at first. Then a
 * Plus card order is carried to the confirmation page and left by going back, so it stays unpaid.
 * After the discount dialog that the Mine tab then raises is dismissed, the tab shows one order to
 * pay, and 我的订单 lists the Plus order at ¥29.00.
 */
package com.zaltenex.newclass.order.list;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.ui.equitycard.dialog.GoodsBuyDialog;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J15.7: the Mine tab counts the user's unpaid orders as the server keeps them: none at first; after the Plus card
 * is ordered (and left unpaid) the order entry shows one to pay, and opens the orders page, which lists it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class UnpaidOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void anUnpaidOrderIsCountedOnTheMineTab() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        // Waiting for the user's name shows that the tab has loaded. Without it, the assertNull
        // below could pass only because the page was still empty.
        assertTrue(app.await(5000, () -> app.find("小李") != null));
        assertNull("no order yet", app.find("笔待付款"));

        app.tap("Plus");
        assertTrue(app.await(5000, () -> app.find("rv_equity_card") != null));
        ((RecyclerView) app.find("rv_equity_card")).scrollToPosition(1);
        assertTrue(app.await(3000, () -> app.find("立即开通") != null));
        // The service agreement box is ticked before 立即开通, which leads to the confirmation page.
        app.tap("cb_agree_equity_card_service");
        app.tap("立即开通");
        assertTrue(app.await(5000, () -> app.top() instanceof OrderConfirmActivity));
        // Leaving the confirmation page by back press keeps the order unpaid.
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() instanceof HomeActivity));

        app.tap("我的");
        // Returning to Mine first raises GoodsBuyDialog, which must be dismissed before the count
        // can be checked.
        assertTrue("the Plus tab holds the user once with its discount offer",
                app.await(3000, () -> app.dialog() instanceof GoodsBuyDialog));
        app.dialog().dismiss();
        app.tap("我的");
        assertTrue("the unpaid order counted", app.await(5000, () -> app.find("1笔待付款") != null));
        app.tap("我的订单");
        assertTrue(app.await(5000, () -> app.top() instanceof OrderGroupListActivity));
        assertTrue("the order with its goods, unpaid", app.await(5000, () -> app.find("Plus会员") != null));
        // The listed sum is checked as the amount shown on the confirmation page.
        assertNotNull("at the confirmation's sum", app.find("待付款 ¥29.00"));
    }
}

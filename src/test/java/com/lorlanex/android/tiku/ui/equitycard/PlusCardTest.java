/*
 * Opens the Plus tab and checks the benefits, the packages and a package's discount against what
 * the server sends. It then shows that ordering is blocked until the terms box is ticked. Before
 * agreement the server's order list stays empty; after it, the list holds one unpaid order.
 */
package com.lorlanex.android.tiku.ui.equitycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.order.activity.OrderConfirmActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import start.HomeStart;
import start.TestServer;

/**
 * J15.1: the home's Plus tab shows the exam's card benefits and packages as the server has them; opening the card
 * is refused until its terms are agreed, then the chosen package is ordered (unpaid) and its order confirmation opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PlusCardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @SuppressWarnings("unchecked")
    private static List<String> orders() throws Exception {
        // Reads the server's orders by calling StubServer.orders() reflectively; each entry is a
        // comma-separated string.
        return (List<String>) Class.forName("stubserver.StubServer").getMethod("orders").invoke(null);
    }

    @Test
    public void plusTabOrdersTheChosenPackageOnceTheTermsAreAgreed() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("Plus");
        assertTrue("the card's benefits", app.await(5000, () -> app.find("解锁初级会计职称题库6大特权") != null));
        assertNotNull(app.find("视频解析"));
        // A person scrolls down to the packages.
        ((RecyclerView) app.find("rv_equity_card")).scrollToPosition(1);
        assertTrue(app.await(3000, () -> app.find("¥39") != null));
        assertNotNull(app.find("月卡"));
        assertNotNull("the month card's discount", app.find("已减 ¥10"));
        // Year card and back, so the discount line is seen to go and the month card is the one
        // selected when ordering.
        app.tap("年卡");
        assertTrue("the year card has none", app.await(3000, () -> app.find("已减") == null));
        app.tap("月卡");

        app.tap("立即开通");
        // The latest toast's text shows the refusal, because the screen does not change.
        assertTrue("refused until agreed", ShadowToast.getTextOfLatestToast().startsWith("请先勾选同意"));
        assertEquals(Collections.emptyList(), orders());

        app.tap("cb_agree_equity_card_service");
        app.tap("立即开通");
        assertTrue("the order's confirmation", app.await(5000, () -> app.top() instanceof OrderConfirmActivity));
        // 39 less the 10 off leaves 29.00 due.
        assertTrue("¥39 less the month card's ¥10", app.await(5000, () -> app.find("应付：¥29.00") != null));
        assertEquals(Collections.singletonList("700001,1001,10101,unpaid"), orders());
    }
}

package com.lorlanex.android.tiku.ui.home.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.examchannel.widget.HomeMallTrailGoodsCardView;
import com.lorlanex.android.tiku.alipay.PayWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import start.HomeStart;
import start.TestServer;
import start.WebEngine;

/**
 * J03.6: 首页 shows the server's recommendation cards for the exam: one for each of the exam's course goods (its goods
 * group), with the goods' names; under 精选好课 each of the goods the exam's strategy recommends, its card loaded by
 * id, and a tap on one opens that goods' detail (J15.3), whose 立即购买 opens its order page; the order placed stays
 * unpaid. The resident ad slot (常驻广告位) holds the exam's resident banner alone, not its pop-up or second-floor
 * banners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class HomeCardsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void homeShowsTheServersCards() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        assertTrue("the exam's course goods", app.await(8000, () -> app.find("初级会计实务精讲班") != null));
        assertTrue(app.find("经济法基础冲刺班") != null);
        RecyclerView ads = (RecyclerView) app.find("adRecyclerView");
        assertEquals("the exam's one resident banner (bannerPosition 8)", 1, ads.getAdapter().getItemCount());

        assertTrue("the recommended goods under 精选好课", app.await(8000, () -> goodsCard(app.root(), "经济法基础冲刺班") != null));
        assertTrue(app.find("精选好课") != null);
        assertTrue(goodsCard(app.root(), "初级会计实务精讲班") != null);
        goodsCard(app.root(), "经济法基础冲刺班").performClick();
        assertTrue("the goods' detail", app.await(5000, () -> app.find("考前冲刺：高频考点与真题解析。") != null));
        app.tap("立即购买");
        assertTrue("the goods' order page", app.await(5000, () -> app.top() instanceof PayWebActivity
                && shows(app, "应付：¥980")));
        assertTrue(WebEngine.tap(app.root(), "提交订单"));
        assertTrue(app.await(5000, () -> shows(app, "待支付 ¥980")));
        assertEquals(List.of("700001,1001,9202,unpaid"),
                Class.forName("stubserver.StubServer").getMethod("orders").invoke(null));
    }

    /** The web page on top, run, shows that text. */
    private static boolean shows(HomeStart app, String text) {
        WebEngine.run(app.root());
        return WebEngine.showsText(app.root(), text);
    }

    /** The goods card showing that name, or null. */
    private static View goodsCard(View view, String name) {
        if (view instanceof HomeMallTrailGoodsCardView && view.isShown()
                && name.contentEquals(((TextView) ((ViewGroup) view).getChildAt(0)).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = goodsCard(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

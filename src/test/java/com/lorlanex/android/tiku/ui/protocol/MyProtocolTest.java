package com.lorlanex.android.tiku.ui.protocol;

import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J15.9: the agreements page, opened by its link as a message would open it, lists the agreements of the user's
 * paid orders; a user who has bought nothing (every order stays unpaid) sees the empty state the server's
 * "no agreement" code asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProtocolTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void anUnpaidUserHasNoAgreementToSign() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "tiku://open?redirect=/myProtocol", null, "消息中心页", "消息详情", null);
        assertTrue(app.await(5000, () -> app.top() instanceof MyProtocolActivity));
        assertTrue("the empty state", app.await(5000, () -> app.find("您还没有签署任何协议") != null));
    }
}

package com.lorlanex.android.wechatsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/**
 * J15.11: the Mine tab offers the exam's course adviser the server names for it; adding opens the adviser's page
 * for the exam, which sends the user to WeChat, and without WeChat says it is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatAdviserTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theMineTabsAdviserOpensTheAdviserPage() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        assertTrue("the exam's adviser", app.await(5000, () -> app.find("初级会计职称备考资料") != null));
        assertNotNull(app.find("添加老师微信"));
        app.tap("添加");
        assertTrue(app.await(5000, () -> app.top() instanceof AddChatRecommendActivity));
        assertNotNull(app.find("服务内容：初级会计职称"));
        app.tap("添加老师微信");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}

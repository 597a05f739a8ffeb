package com.lorlanex.android.tiku.newgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HqImageDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;
import start.WebEngine;

/**
 * J15.10: a user who has just registered gets the new-user gift on the home screen of the first three starts; its
 * picture opens the gift page with a course of the user's exam, whose "share to get it" link asks for the gift's poster
 * and offers the share choices.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserGiftTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theNewUsersGiftOpensItsPageAndAsksToShare() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000009");
        assertTrue("the gift pops up", app.await(10000, () -> app.dialog() instanceof HqImageDialog));
        ((ViewGroup) app.dialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(app.await(5000, () -> app.top() instanceof NewGiftActivity));
        assertTrue("the gift's course", app.await(5000, () -> {
            WebEngine.run(app.root());
            return WebEngine.showsText(app.root(), "初级会计实务精讲班");
        }));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(WebEngine.tap(app.root(), "分享领取"));
        app.settle(300);
        PopupWindow share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the share choices", share != null && share.isShowing());
        assertEquals("the gift's poster asked for; its mini-program code is on no host here, so the page's link is offered",
                "海报图片未能加载，改为分享活动链接", ShadowToast.getTextOfLatestToast());
        assertTrue("the gift page stays", app.top() instanceof NewGiftActivity);
        // J02.3: with WeChat on the phone, 微信好友 gets the page's link.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(app.top().getPackageManager()).installPackage(wechat);
        int before = WXAPIFactory.sentRequests().size();
        share.getContentView().findViewById(R.id.share_wechat).performClick();
        List<BaseReq> sent = WXAPIFactory.sentRequests();
        assertEquals("shared once", before + 1, sent.size());
        WXWebpageObject page = (WXWebpageObject) ((SendMessageToWX.Req) sent.get(before)).message.mediaObject;
        assertTrue(page.webpageUrl, page.webpageUrl.startsWith("http://mobile.example/wap/activity/libao"));

        for (int start = 2; start <= 3; start++) {
            app.relaunch();
            assertTrue("the gift on each of the first three starts", app.await(10000, () -> app.dialog() instanceof HqImageDialog));
        }
    }
}

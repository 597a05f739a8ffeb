package com.lorlanex.android.tiku.newgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HqImageDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;
import start.WebEngine;

/**
 * J15.10: a user who has just registered gets the new-user gift on the home screen of the first three starts; its
 * picture opens the gift page with a course of the user's exam, whose "share to get it" link asks for the gift's poster
 * and offers the share choices; the poster, made with the gift page's mini-program code, goes to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        assertFalse("the gift's poster made with its mini-program code: no fallback to the page's link",
                ShadowToast.showedToast("海报图片未能加载，改为分享活动链接"));
        assertTrue("the gift page stays", app.top() instanceof NewGiftActivity);
        // J02.3: with WeChat on the phone, 微信好友 gets the poster.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(app.top().getPackageManager()).installPackage(wechat);
        int before = WXAPIFactory.sentRequests().size();
        share.getContentView().findViewById(R.id.share_wechat).performClick();
        List<BaseReq> sent = WXAPIFactory.sentRequests();
        assertEquals("shared once", before + 1, sent.size());
        byte[] poster = ((WXImageObject) ((SendMessageToWX.Req) sent.get(before)).message.mediaObject).imageData;
        String code = HomeStart.scan(poster);
        assertTrue("the poster shows the gift page's mini-program code: " + code,
                code.startsWith("/pages/gift/index?scene=gs,") && code.endsWith(",9201,9101,8333"));

        for (int start = 2; start <= 3; start++) {
            app.relaunch();
            assertTrue("the gift on each of the first three starts", app.await(10000, () -> app.dialog() instanceof HqImageDialog));
        }
    }
}

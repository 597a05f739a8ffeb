/*
 * Follows a signed-in user from the exam's start-up banner dialog through the promotion page to
 * the course detail, the share and the evaluations. Web pages are driven with WebEngine, whose run
 * must be pumped while awaiting, and native screens are driven with HomeStart. Sharing needs a
 * package named com.tencent.mm installed in the shadow package manager. The check counts the SDK
 * factory's sent requests before and after the share, so requests sent earlier don't matter.
 */
package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.BannerDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import start.HomeStart;
import start.TestServer;
import start.WebEngine;

/**
 * J09.3: the exam's start-up banner, its course's promotion at the app's own promotion address, opens the recommendation
 * activity's page; its course link opens the course's detail with the server's name and prices, asking to share the
 * course before buying it (J02.3: to WeChat friends its share picture goes); its 评论 tab lists the course's evaluations.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcellentCourseDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void thePromotionsCourseLinkOpensTheCourseDetail() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001", "一级建造师", "建设工程经济题库");
        // The exam's start-up pop-up banner is its course's promotion: its picture tapped opens it in the app.
        assertTrue(app.await(10000, () -> app.dialog() instanceof BannerDialog));
        ViewGroup content = app.dialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        // run always returns true, so putting it in the condition pumps the web engine on every
        // poll before the title is checked.
        assertTrue(app.await(5000, () -> app.top() instanceof RecommendCourseBrowseActivity && run(app)
                && WebEngine.showsTitle(app.root(), "课程活动")));
        assertTrue("at the app's own promotion address", ((RecommendCourseBrowseActivity) app.top()).getWebView()
                .getOriginalUrl().startsWith("http://mobile.example/qbox/active/new_promotion?course_id=9203"));
        assertTrue(WebEngine.tap(app.root(), "课程详情"));
        assertTrue("the course's detail", app.await(5000, () -> app.top() instanceof ExcellentCourseDetailActivity));
        assertTrue(app.await(5000, () -> app.find("一建工程经济通关班") != null));
        assertTrue(app.find("1980") != null);
        assertTrue("share before buying", app.find("立即分享") != null);
        int[] price = new int[2];
        app.find("1980").getLocationOnScreen(price);
        // The price's y position must fall within the root view's height, that is, laid out on
        // screen rather than pushed below it.
        assertTrue("the price on screen", price[1] > 0 && price[1] < app.root().getHeight());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(app.top().getPackageManager()).installPackage(wechat);
        // Only requests sent after this point count; the one at index before is this share's
        // request.
        int before = WXAPIFactory.sentRequests().size();
        app.tap("立即分享");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_wechat).performClick();
        assertTrue("shared once", app.await(5000, () -> WXAPIFactory.sentRequests().size() == before + 1));
        WXImageObject image = (WXImageObject) ((SendMessageToWX.Req) WXAPIFactory.sentRequests().get(before)).message.mediaObject;
        // The image bytes sent are decoded, and their height must be 400 pixels.
        assertEquals("the stand-in's 300 x 400 course picture", 400,
                BitmapFactory.decodeByteArray(image.imageData, 0, image.imageData.length).getHeight());
        assertTrue("the course's evaluations counted", app.await(5000, () -> app.find("评论(1)") != null));
        app.tap("评论(1)");
        assertTrue("the evaluation's words", app.await(5000, () -> app.find("公式讲得透，例题很实用。") != null));
    }

    /**
     * Always returns true; calling it pumps WebEngine as a side effect of evaluating an await
     * condition.
     */
    private static boolean run(HomeStart app) {
        WebEngine.run(app.root());
        return true;
    }
}

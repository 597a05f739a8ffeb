/*
 * Opens the user agreement from settings into BrowseActivity, then drives the page through
 * WebEngine, which runs the page and taps its links by their text. Each link tap is checked by its
 * outcome: a dial intent recorded in app.outside, the clipboard's content, and a new page loaded
 * in the same activity. The page view is the browser window's decor view, taken once and reused,
 * so every check reads the one browser opened here.
 */
package com.lorlanex.android.tiku.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorlanex.android.tiku.activity.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;
import start.WebEngine;

/**
 * J01.10: the settings' 用户协议 opens the in-app browser on the server's page for the signed-in user, and each tapped
 * link goes to the URL-interceptor chain; a web link opens in the same browser, still for that user.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserLinksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void linksGoThroughTheInterceptorChain() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("我的");
        app.tap("iv_topbar_setting");
        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        app.tap("用户协议");
        assertTrue(app.await(5000, () -> app.top() instanceof BrowseActivity));
        android.app.Activity browser = app.top();
        View page = browser.getWindow().getDecorView();
        // WebEngine.run is called inside the poll, so each retry runs the page again until the
        // title appears or five seconds pass.
        assertTrue("the server's page loads", app.await(5000, () -> {
            WebEngine.run(page);
            return WebEngine.showsTitle(page, "用户服务协议");
        }));

        assertTrue(WebEngine.tap(page, "拨打客服电话"));
        app.settle(300);
        // The dial link leaves the app, so its intent is read as the last one app.outside recorded
        // rather than from the top activity.
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // The copy link writes to the system clipboard; its first item must be the bare number,
        // without the tel: scheme the dial intent carries.
        assertTrue(WebEngine.tap(page, "复制客服电话"));
        ClipboardManager clipboard = (ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(WebEngine.tap(page, "隐私政策"));
        assertTrue("a web link loads in the same browser", app.await(5000, () -> {
            WebEngine.run(page);
            return WebEngine.showsTitle(page, "隐私政策");
        }));
        assertTrue("the linked page knows the signed-in user", WebEngine.showsText(page, "当前账号：138****0001"));
        // assertSame compares the activity instance itself, showing the web link loaded in the
        // existing browser rather than starting another.
        assertSame(browser, app.top());
    }
}

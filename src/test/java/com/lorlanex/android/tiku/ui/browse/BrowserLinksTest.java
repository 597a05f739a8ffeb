package com.lorlanex.android.tiku.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.tiku.utils.UserHelper;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.SpStorage2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import start.Screens;
import start.TestServer;
import start.WebEngine;

/**
 * J01.10: the in-app browser shows the server's page for the signed-in user and hands each tapped link to the
 * URL-interceptor chain; a web link opens in the same browser, still for that user.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserLinksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void linksGoThroughTheInterceptorChain() throws Exception {
        String server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SpStorage2.getInstance().setPolicyAgreed(true);
        ((TikuApp) app).initAppModules();
        UserHelper.saveUser(app, AccountRepository.getInstance().getAccountApi()
                .loginWithPassword("13900000002", "pass456").blockingFirst().getUser());
        BrowseActivity.start(app, server + "/agreement");
        BrowseActivity browser = Screens.opened(BrowseActivity.class);
        View page = browser.getWindow().getDecorView();
        assertTrue("the server's page loads", Screens.await(() -> {
            WebEngine.run(page);
            return WebEngine.showsTitle(page, "用户服务协议");
        }));

        assertTrue(WebEngine.tap(page, "拨打客服电话"));
        Intent dial = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        assertTrue(WebEngine.tap(page, "复制客服电话"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(WebEngine.tap(page, "隐私政策"));
        assertTrue("a web link loads in the same browser", Screens.await(() -> {
            WebEngine.run(page);
            return WebEngine.showsTitle(page, "隐私政策");
        }));
        assertTrue("the linked page knows the signed-in user", WebEngine.showsText(page, "当前账号：139****0002"));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}

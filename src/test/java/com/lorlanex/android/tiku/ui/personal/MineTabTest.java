/*
 * Drives one long session on the Mine tab: the account header, the points page and the
 * share-reward web page, then the settings pages. There, switches are flipped by dispatched touch
 * events rather than click calls, so the view actually under the finger receives them. The order
 * matters: the settings activity is kept before dark mode is chosen so its recreation can be seen,
 * and sign-out comes last because it ends the process. That exit is caught by a temporary security
 * manager, which records the status and throws, so the test keeps running and can check that the
 * account is cleared.
 */
package com.lorlanex.android.tiku.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.tiku.activity.DarkModeActivity;
import com.lorlanex.android.tiku.activity.SelectQuestionActivity;
import com.lorlanex.android.tiku.activity.SettingActivity;
import com.lorlanex.android.tiku.question.utils.ThemeDataStoreManager;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.TikuPrefs;
import com.lorlanex.android.tiku.ui.setting.PrivacySettingActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.flutter.MyFlutterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.Permission;

import start.HomeStart;
import start.TestServer;
import start.WebEngine;

/**
 * J16.2 and J16.4: the Mine tab shows the signed-in account as the server knows it (name, student number, points,
 * whose 积分 opens the points page);
 * the exam's official account and the share reward running now are among its tools;
 * its settings (the question-count, dark-mode and privacy pages, each set by a finger's touch; 深色模式 chosen, the
 * open settings page is made again and its row reads it at once) sign out after a confirmation: the account is gone
 * and the app ends to start again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MineTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void mineTabShowsTheAccountAndSettingsSignOut() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        assertTrue("the account's name", app.await(5000, () -> app.find("小李") != null));
        assertNotNull(app.find("学号：1001"));
        assertNotNull(app.find("0积分待使用"));
        app.tap("积分");
        assertTrue("the points page", app.await(5000, () -> app.top() instanceof MyFlutterActivity));
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.find("0积分待使用") != null));
        assertTrue("the exam's official account", app.await(5000, () -> app.find("关注公众号") != null));
        assertNotNull("the share reward running now", app.find("打卡奖励"));
        app.tap("打卡奖励");
        // The reward runs from seven days before today to 22 days after, each date printed as
        // LocalDate prints it and joined by " 至 ".
        String days = java.time.LocalDate.now().minusDays(7) + " 至 " + java.time.LocalDate.now().plusDays(22);
        assertTrue("its page: the activity's days", app.await(5000, () -> {
            // WebEngine is run again on every poll, so the page gets another chance to show the
            // text before it is checked.
            WebEngine.run(app.root());
            return WebEngine.showsText(app.root(), "活动时间：" + days);
        }));
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.find("iv_topbar_setting") != null));

        app.tap("iv_topbar_setting");
        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        app.tap("题目数量");
        assertTrue(app.await(5000, () -> app.top() instanceof SelectQuestionActivity));
        touch(app, "选题提示");
        // The touch lands on the switch drawn under the counts, so the prompt preference must now
        // read off.
        assertFalse("the prompt switch under the counts", SpStorage.getInstance().isPromptEnabled(app.top()));
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        // This activity is kept for an identity check: choosing dark mode recreates the open
        // settings page, so the one on top afterwards must be a different object.
        Activity settings = app.top();
        app.tap("深色模式");
        assertTrue(app.await(5000, () -> app.top() instanceof DarkModeActivity));
        // Following the system is turned off first, then dark is picked and confirmed; the settle
        // lets the theme store write before it is read synchronously.
        touch(app, "switch_follow_system");
        touch(app, "tv_dark_mode");
        touch(app, "完成");
        app.settle(500);
        assertEquals("dark", new ThemeDataStoreManager(app.top()).getThemeSettingsSync().getThemeMode());
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        assertNotSame("the open settings page made again in the new mode", settings, app.top());
        assertEquals("its row reads the mode chosen", "深色模式", ((TextView) app.find("tv_cur_theme_mode")).getText().toString());
        app.tap("隐私设置");
        assertTrue(app.await(5000, () -> app.top() instanceof PrivacySettingActivity));
        View words = app.find("根据你的学习情况推荐课程与题目");
        int[] at = new int[2];
        words.getLocationOnScreen(at);
        // The touch goes to the middle of the words' width, 5 px below their bottom edge, where
        // the switch sits under them.
        touchAt(app, at[0] + words.getWidth() / 2, at[1] + words.getHeight() + 5);
        assertFalse("the switch under its words", TikuPrefs.INSTANCE.isOpenRecommend(app.top()));
        app.top().onBackPressed();
        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        app.tap("btn_exit_logined");
        assertNotNull("asks first", app.find("确定要退出登录吗？"));
        assertTrue(UserHelper.isLogined());
        // The status is held in a one-slot array because the anonymous class can only capture
        // effectively final locals; it stays -1 if exit is never called.
        int[] exit = {-1};
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other permission check pass, including the later
            // removal of this manager.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Records the status and throws, so System.exit never ends the test JVM; the throw
                // unwinds out of the tap.
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            app.tap("确定");
        } catch (SecurityException expected) {
            // The app ends its process here.
        } finally {
            // The manager is removed in finally, so later code runs without it whatever the tap
            // throws.
            System.setSecurityManager(null);
        }
        // Status 0 proves that exit was called with a normal status rather than left at -1.
        assertEquals(0, exit[0]);
        assertFalse("signed out", UserHelper.isLogined());
    }

    /** A finger's tap at the middle of what shows that text or id: the view on top there takes it. */
    private static void touch(HomeStart app, String key) throws Exception {
        // getLocationOnScreen gives the view's top-left corner, and half its width and height are
        // added to reach its centre.
        View view = app.find(key);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        touchAt(app, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    private static void touchAt(HomeStart app, int x, int y) throws Exception {
        // The down and up come at the same point, the up 50 ms later, both dispatched from the
        // root so normal hit testing picks the view that receives them; the settle lets click
        // handlers and any page change run.
        long now = SystemClock.uptimeMillis();
        app.root().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        app.root().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle(300);
    }
}

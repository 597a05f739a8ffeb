/*
 * Checks one route from the exam outline screen, reached through the 我的 tab's 刷题攻略. Its 开始练习 must
 * bring back the home instance already open, not a new one, with its pager turned to the practice
 * page.
 */
package com.lorlanex.android.tiku.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.ui.guideline.GuideLineActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/** J01.6: a page that names a home tab (the exam outline's 开始练习) turns the home screen already open to that tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTabLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Depth-first, pre-order search for the first ViewPager in the tree, or null if there is none.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPageTurnsTheOpenHomeToItsTab() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        // The start-up pop-ups come first: the banner is closed with ×, then the upgrade prompt
        // with its dismiss button, before any tab is tapped.
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        // Held so the check after 开始练习 can compare instances: a freshly created home would fail
        // assertSame even if it showed the right tab.
        HomeActivity home = (HomeActivity) app.top();
        app.tap("我的");
        app.tap("刷题攻略");
        assertTrue(app.await(5000, () -> app.top() instanceof GuideLineActivity));
        app.tap("开始练习");
        app.settle(500);
        assertSame("the same home screen", home, app.top());
        ViewPager pager = pager(home.getWindow().getDecorView());
        // The page at the pager's current position must be the practice tab's fragment.
        assertEquals("CategoryWelsaNexFragment", ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).getClass().getSimpleName());
    }
}

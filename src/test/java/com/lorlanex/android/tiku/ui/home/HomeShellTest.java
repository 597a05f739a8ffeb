/*
 * Drives a returning user's start from the welcome screen to the home screen, then checks three
 * things: the stub server's free-class requests, the page each bottom tab shows, and the two-press
 * back exit. The user and the chosen exam's box are saved before WelcomeActivity is built. The
 * static helpers walk the decor view tree depth-first. The exit step swaps in a SecurityManager,
 * so the app's System.exit is recorded and does not end the test JVM.
 */
package com.lorlanex.android.tiku.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.account.entity.User;
import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.WelcomeActivity;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Collections;
import java.util.List;

import start.Screens;
import start.TestServer;

/** J01.6: a returning user lands on the home shell, whose tabs each show their page; two quick backs exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Searches depth-first, in pre-order, and returns the first ViewPager met, or null when the
     * tree holds none. Leaf views fail the loop condition, which ends the recursion.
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

    /** The home's own tab bar, not one inside a page. */
    private static View tabBar(View view) {
        if (view.getId() == R.id.tab_layout) {
            return view;
        }
        // A ViewPager fails the loop condition, so its pages are never searched and a tab_layout
        // inside a page cannot match.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ViewPager) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tabBar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page the home pager shows. */
    private static Fragment shown(HomeActivity home) {
        ViewPager pager = pager(home.getWindow().getDecorView());
        // Throws a NullPointerException if no pager is found and a ClassCastException if its
        // adapter is not a FragmentPagerAdapter.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    @Test
    public void tabsShowTheirPagesAndTwoBacksExit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.id = 1;
        user.name = "13800000001";
        user.sec = "tiku123";
        user.passport = "old";
        UserHelper.saveUser(app, user);
        QuestionBox box = new QuestionBox(5001L);
        box.setName("初级会计实务题库");
        box.setCategory_id(10101L);
        box.setSecond_category(101L);
        // The chosen second category is stored as the string "101", and the box list is keyed by
        // the same id as an int. The free-class check below expects this id in every request.
        SpStorage.getInstance().setSecondCategoryId(app, "101");
        SpStorage.getInstance().setQuestionBoxes(app, 101, Collections.singletonList(box));
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null);
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");

        HomeActivity home = Screens.opened(HomeActivity.class);
        // The condition never holds, so this await only lets time pass for the home's start-up
        // requests to reach the stub server.
        Screens.await(() -> false);
        List<?> asked = (List<?>) Class.forName("stubserver.StubServer").getMethod("freeClassExams").invoke(null);
        assertFalse(asked.isEmpty());
        // Every request must carry the chosen exam id: with three requests, nCopies gives [101,
        // 101, 101], and any other id makes the lists differ.
        assertEquals("free live classes of the chosen exam", Collections.nCopies(asked.size(), "101"), asked);
        String[][] tabs = {{"我的", "PersonalFragment"}, {"练习", "CategoryWelsaNexFragment"},
                {"直播刷题", "LiveFlutterFragment"}, {"首页", "HomeIndexFragment"}};
        for (String[] tab : tabs) {
            Screens.tap(tabBar(home.getWindow().getDecorView()), tab[0]);
            Screens.await(() -> false);
            assertEquals("tab " + tab[0], tab[1], shown(home).getClass().getSimpleName());
            assertTrue(shown(home).isAdded());
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The same ACTION_DOWN event is passed for both presses; the first press only raises the
        // exit hint and leaves the activity running.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse("one back only warns", home.isFinishing());
        // A one-element array lets the anonymous SecurityManager write the exit status back; -1
        // stays if System.exit is never called.
        int[] exit = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Records the status, then throws so System.exit cannot stop the test JVM; the
                // throw is caught below.
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException expected) {
            // The app ends its process here.
        } finally {
            // Removed in finally, so later tests run without this manager even if the key press
            // throws something else.
            System.setSecurityManager(null);
        }
        assertTrue("a second back exits", home.isFinishing());
        assertEquals(0, exit[0]);
    }
}

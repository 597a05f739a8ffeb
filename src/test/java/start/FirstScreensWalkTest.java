/*
 * Walks the app on a phone-sized screen from launch through consent, SMS sign-in, exam and subject
 * choice, the home's pop-ups and tabs, the practice card and the 我的 page. At each step, shown
 * checks that the named controls have a size and lie inside the window on top: the showing dialog,
 * else the top screen. Before each tap, touch checks that a touch at the control's middle would
 * land on that control. It finds the view under that point by walking children last-first, as
 * touch dispatch does, and compares ancestry through within. Only then does it send a real down
 * and up through HomeStart.
 */
package start;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J01.6: on a 360x740 dp phone, each screen within three touches of the start (consent, SMS sign-in, exam and
 * subject, the home's pop-ups and tabs, the home's practice card and the 我的 page's entries) shows the controls
 * a person taps on the screen, and a touch reaches each of them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class FirstScreensWalkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void eachScreenShowsItsControlsOnThePhone() throws Exception {
        HomeStart app = new HomeStart();
        app.launch();
        app.await(10000, () -> app.find("同意") != null);
        touch(app, "同意");
        app.await(10000, () -> app.find("et_phone") != null);
        shown(app, "et_phone", "et_verify_code", "获取验证码", "btn_finish");
        app.type("et_phone", "13800000001");
        touch(app, "获取验证码");
        app.type("et_verify_code", (String) Class.forName("stubserver.StubServer")
                .getMethod("smsCode", String.class).invoke(null, "13800000001"));
        touch(app, "btn_finish");
        app.await(10000, () -> app.find("初级会计职称") != null);
        touch(app, "初级会计职称");
        app.await(10000, () -> app.find("初级会计实务题库") != null);
        touch(app, "初级会计实务题库");
        touch(app, "完成");
        app.await(10000, () -> app.find("×") != null);
        touch(app, "×");
        app.await(10000, () -> app.find("btn_update_tip_no") != null);
        touch(app, "btn_update_tip_no");
        // Ends on 首页, so the practice card checks below run on the home page; the bar is looked up
        // afresh each time because the window on top may change after a touch.
        for (String tab : new String[] {"练习", "直播刷题", "我的", "首页"}) {
            View bar = tabBar(app.root());
            // Searching only inside the bar keeps a page's own text with the same word from being
            // picked.
            touch(app, bar, Screens.find(bar, tab));
            app.settle(1000);
        }
        app.await(10000, () -> app.find("btn_goon_exercise") != null);
        shown(app, "btn_goon_exercise", "question_progress_bar", "layout_day_exercise", "layout_exam_paper");
        touch(app, tabBar(app.root()), Screens.find(tabBar(app.root()), "我的"));
        app.await(10000, () -> app.find("我的订单") != null);
        shown(app, "iv_scan", "iv_topbar_msgcenter", "iv_topbar_setting", "tv_username", "layout_my_order",
                "layout_my_course", "layout_my_coupon", "layout_my_logistics");
    }

    /** Checks the screen on top, then touches the control with that id name or word where it shows. */
    private static void touch(HomeStart app, String key) throws Exception {
        touch(app, app.root(), app.find(key));
    }

    private static void touch(HomeStart app, View scope, View control) throws Exception {
        shown(app);
        // A control is null when find matched neither an id name nor a shown text.
        assertTrue("no control to touch on " + app.top().getClass().getSimpleName(), control != null);
        shown(app, control);
        View window = app.root();
        Rect at = place(control);
        View hit = hit(window, at.centerX(), at.centerY());
        // The hit may be a child of the control (its label) or a parent holding it (a clickable
        // row); any other view at that point means something covers the control.
        assertTrue(name(control) + " not reached by a touch (" + name(hit) + " takes it)",
                within(hit, control) || within(control, hit));
        app.touch(control);
    }

    /** Each control named has a size and lies on the screen. */
    private static void shown(HomeStart app, Object... controls) throws Exception {
        View window = app.root();
        for (Object key : controls) {
            View control = key instanceof View ? (View) key : app.find((String) key);
            assertTrue("no " + key, control != null);
            Rect at = place(control);
            assertTrue(name(control) + " at " + at + " on " + app.top().getClass().getSimpleName(),
                    !at.isEmpty() && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(at));
        }
    }

    /** The home's tab bar, outside its pages. */
    private static View tabBar(View view) {
        if (view.getId() == com.android.tiku.fireman.R.id.tab_layout) {
            return view;
        }
        // Children of a ViewPager are not searched, so a tab_layout inside one of its pages is
        // never returned.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof androidx.viewpager.widget.ViewPager)
                && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tabBar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The deepest visible view at that point of the window, the last drawn first, as a touch finds it. */
    private static View hit(View view, int x, int y) {
        // A view that is not a group starts at -1, so the loop is skipped and the view itself is
        // the hit.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = ((ViewGroup) view).getChildAt(i);
            // The first visible child holding the point, counting from the end, is followed down;
            // invisible and gone children never take the touch.
            if (child.getVisibility() == View.VISIBLE && place(child).contains(x, y)) {
                return hit(child, x, y);
            }
        }
        return view;
    }

    private static boolean within(View view, View ancestor) {
        // Starts at the view itself, so a view counts as within itself; the walk ends at a parent
        // that is not a View.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String id;
        try {
            // getResourceEntryName throws a RuntimeException for an id with no entry name, so such
            // a view is named by its class alone, giving for example Button "text" rather than
            // Button#id "text".
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException generated) {
            id = "";
        }
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : "#" + id)
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }
}

/*
 * Opens the desktop-widget page from the Mine tab and checks its five-day strip against the
 * device's current weekday. For each shown day it compares the title character and the resource id
 * that day's icon was made from.
 */
package com.lorlanex.android.tiku.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.TitleBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Calendar;

import start.HomeStart;
import start.TestServer;

/**
 * J16.8: the Mine tab's desktop-widget entry opens the study-days page: a five-day strip with today marked, the
 * days before it not clocked in (a new user) and the days after it locked.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyWidgetTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Reads, through Robolectric's shadow, the resource id the icon's drawable was created from,
     * so the test compares ids rather than images.
     */
    private static int icon(ViewGroup row, int index) {
        return Shadows.shadowOf(((ImageView) row.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void widgetPageMarksTodayInTheFiveDayStrip() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("我的");
        app.tap("桌面小组件");
        assertTrue(app.await(3000, () -> app.top() instanceof PersonWidgetActivity));
        assertEquals("its own title", "桌面小组件", ((TitleBar) app.find("title_bar")).getTitle().toString());

        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 to Saturday 7. The strip covers Sunday to Thursday, but from
        // Friday on it covers Tuesday to Saturday, so today stays inside it. For example,
        // Wednesday (4) gives days 1 to 5, and Saturday (7) gives days 3 to 7.
        int first = day >= Calendar.FRIDAY ? Calendar.TUESDAY : Calendar.SUNDAY;
        ViewGroup titles = (ViewGroup) app.find("layout_calendar_title");
        ViewGroup marks = (ViewGroup) app.find("layout_calendar_value");
        for (int i = 0; i < 5; i++) {
            int shown = first + i;
            // shown is 1-based, so Sunday 1 takes the first character, 日.
            assertEquals("日一二三四五六".substring(shown - 1, shown), ((TextView) titles.getChildAt(i)).getText().toString());
            // Today expects the day icon, earlier days the not-clocked-in icon and later days the
            // locked one.
            int expected = shown == day ? R.mipmap.app_widget_day_icon
                    : shown < day ? R.mipmap.app_widget_unclock_icon : R.mipmap.app_widget_lock_day_icon;
            assertEquals("day " + shown, expected, icon(marks, i));
        }
    }
}

package com.lorlanex.android.tiku.ui.home.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import start.HomeStart;
import start.TestServer;

/**
 * J03.1: the home tab shows the chosen exam, a page per chosen subject and the days left to the exam date that the
 * server keeps; its edit button adds a subject, which gets its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void homeTabShowsExamSubjectsAndCountDown() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertNotNull(app.find("初级会计职称"));
        assertNotNull("the chosen subject's page", app.find("初级会计实务"));
        long days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2027, 5, 16)));
        assertEquals("days to the exam", String.valueOf(days),
                ((TextView) app.find("tv_count_down_day")).getText().toString());

        app.tap("icon_add_category");
        assertTrue(app.await(5000, () -> app.top() instanceof EditSubjectActivity && app.find("经济法基础题库") != null));
        app.tap("经济法基础题库");
        app.tap("完成");
        assertTrue(app.await(5000, () -> app.top() instanceof HomeActivity));
        assertTrue("the added subject gets its page", app.await(5000, () -> app.find("经济法基础") != null));
        assertNotNull(app.find("初级会计实务"));
    }
}

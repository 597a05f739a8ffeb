package com.lorlanex.android.tiku.ui.home.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import start.HomeStart;
import start.TestServer;
import stubserver.StubServer;

/**
 * J03.1: the home tab shows the chosen exam, a page per chosen subject and the days left to the exam date that the
 * server keeps; its edit button adds a subject, which gets its own page. The exam title switches to another exam and
 * back, and each switch is saved to the question bank, the last one too.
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

        chooseExam(app, "初级会计职称", "中级会计职称", "中级会计实务题库");
        app.tap("中级会计实务题库");
        app.tap("完成");
        assertTrue(app.await(5000, () -> app.top() instanceof HomeActivity && app.find("中级会计职称") != null));
        chooseExam(app, "中级会计职称", "初级会计职称", "初级会计实务题库");
        app.tap("完成");
        assertTrue(app.await(5000, () -> app.top() instanceof HomeActivity && app.find("初级会计职称") != null));
        List<String> told = StubServer.boxExams();
        assertEquals("the exam chosen again is saved", "1001:101", told.get(told.size() - 1));
    }

    /** The home's exam title opens the exam list; the exam tapped there opens its subjects. */
    private static void chooseExam(HomeStart app, String from, String to, String subject) throws Exception {
        app.tap(from);
        assertTrue(app.await(5000, () -> app.top() instanceof SelectJustExamActivity && app.find(to) != null));
        app.tap(to);
        assertTrue(app.await(5000, () -> app.top() instanceof EditSubjectActivity && app.find(subject) != null));
    }
}

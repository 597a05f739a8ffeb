/*
 * Starts the app at its welcome screen with a user already saved, accepts the dialog that shows
 * first, picks an exam from the server's list and then its subjects, and checks what SpStorage
 * keeps at each step. The first 完成 is tapped with no subject picked, to show that no category is
 * stored. After the subject is picked, 完成 opens home and stores both the category id and one
 * selected question box. The server is started once for the class, before the test runs.
 */
package com.lorlanex.android.tiku.ui.selectcategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.activity.WelcomeActivity;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import start.Screens;
import start.TestServer;

/** J01.4: a signed-in user without an exam chooses one and its subjects from the server's lists, then home opens. */
@RunWith(RobolectricTestRunner.class)
public class ExamChoiceTest {

    /**
     * Runs once before the class, so every test in it can reach the server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void examAndSubjectsAreChosenThenHomeOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.id = 1;
        user.name = "13800000001";
        user.sec = "tiku123";
        user.passport = "old";
        // The user is saved before WelcomeActivity is built, so the welcome screen starts with a
        // signed-in user who has no exam.
        UserHelper.saveUser(app, user);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The dialog is awaited first, because getLatestDialog() is null until it shows, and the
        // tap below would fail.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null);
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");

        SelectJustExamActivity select = Screens.opened(SelectJustExamActivity.class);
        assertTrue("the exams come from the server", Screens.await(() -> Screens.find(select, "初级会计职称") != null));
        Screens.tap(select, "初级会计职称");
        EditSubjectActivity subjects = Screens.opened(EditSubjectActivity.class);
        assertTrue(Screens.await(() -> Screens.find(subjects, "初级会计实务题库") != null));
        Screens.tap(subjects, "完成");
        // The condition never holds, so this wait runs its full length and gives any save from the
        // first 完成 time to happen before the check below.
        Screens.await(() -> false);
        // An empty id means no category was stored while no subject was picked.
        assertEquals("nothing is kept without a subject", "", SpStorage.getInstance().getSecondCategoryId(app));

        Screens.tap(subjects, "初级会计实务题库");
        Screens.tap(subjects, "完成");
        Screens.opened(HomeActivity.class);
        // The same id, as the int 101, is the key the selected question boxes are stored under
        // below.
        assertEquals("101", SpStorage.getInstance().getSecondCategoryId(app));
        List<QuestionBox> boxes = SpStorage.getInstance().getSelectedQuestionBoxes(app, 101);
        assertEquals(1, boxes.size());
        assertTrue(boxes.get(0).getName().startsWith("初级会计实务"));
    }
}

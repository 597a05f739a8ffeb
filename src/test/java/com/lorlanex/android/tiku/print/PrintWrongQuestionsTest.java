package com.lorlanex.android.tiku.print;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.lorlanex.android.tiku.ui.home.HomeActivity;

import start.HomeStart;
import start.PracticeSteps;
import start.TestServer;

/**
 * J08.8: printing wrong questions, a benefit of the exam's Plus card: from the wrong book the print page lists the
 * user's wrong questions from the server to pick from (its chapter filter lists each chapter); without an opened
 * card the PDF is not made, and the page offers to open the card instead; with its free trial, all picked, the storage
 * permission allowed, the PDF is made and opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class PrintWrongQuestionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theWrongQuestionsAreListedAndPrintedWithThePlusCard() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        app.tap("错题本");
        assertTrue("the card's printing benefit", app.await(5000, () -> app.find("print_wrong_question") != null
                && app.find("print_wrong_question").isShown()));
        app.tap("print_wrong_question");
        assertTrue(app.await(5000, () -> app.top() instanceof PrintQuestionSelectActivity));
        assertTrue("the wrong questions to pick", app.await(5000,
                () -> app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        assertNotNull(app.find("初级会计实务练习题 2-1：3 加 2 等于多少？"));
        assertNotNull("no card opened", app.find("开通plus特权卡"));

        app.tap("select_chapter");
        assertTrue("the chapter filter lists the second chapter too", app.await(5000, () -> app.top()
                instanceof PrintQuestionChapterFilterActivity && app.find("第2章 初级会计实务（2）") != null));
        app.top().finish();
        app.settle(300);

        app.tap("create_pdf");
        assertTrue("the card is offered", app.await(3000, () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof OpenEquityCardDialog && dialog.isShowing())));
        assertNull("no PDF made", PrintSession.getInstance().getPdfData());

        // With the card's free trial taken, the picked questions are printed with the font the page downloads.
        while (!(app.top() instanceof HomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        app.tap("首页");
        PracticeSteps.takePlusTrial(app);
        app.tap("我的");
        app.tap("错题本");
        assertTrue(app.await(5000, () -> app.find("print_wrong_question") != null
                && app.find("print_wrong_question").isShown()));
        app.tap("print_wrong_question");
        assertTrue(app.await(5000, () -> app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        app.tap("select_all");
        app.tap("create_pdf");
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(app.top()).getLastRequestedPermission();
        assertNotNull("the storage permission asked", asked);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        app.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        assertTrue("the PDF made with the downloaded font opens", app.await(30000,
                () -> app.top() instanceof PrintQuestionPdfViewActivity));
    }
}

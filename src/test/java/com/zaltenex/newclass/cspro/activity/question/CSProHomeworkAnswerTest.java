/*
 * Drives the app under Robolectric against the stub server: signs in as 小李, closes the two start
 * dialogs, goes from the course home through 题集 and 错题本 to the practice page, then answers and
 * hands in the three recommended questions. The second question is reached through the answer
 * card, not 下一题. That card and the menu that opens it are popup windows, so popupText searches
 * them, and the test finds on-screen views through the `HomeStart` helper. The final report must
 * match the server's marking.
 */
package com.zaltenex.newclass.cspro.activity.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.questionset.v7.CSProV7WrongCorrectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;

/**
 * J10.4: from the CSPro course home's wrong-question set, 开始练习 opens the homework answer page with the questions
 * the server recommends (the three wrong questions waiting); answered (one wrong) and handed in, the page shows the
 * practice report as the server marked it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CSProHomeworkAnswerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void wrongQuestionsPractisedAndHandedIn() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        // Each await comes before its tap, so the tap finds a view that exists; the start screen's
        // two dialogs must be dismissed before the course home can be reached.
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CSProSteps.openCourseHome(app);
        assertTrue(app.await(3000, () -> app.find("题集") != null));
        app.tap("题集");
        assertTrue(app.await(5000, () -> app.find("错题本") != null));
        app.tap("错题本");
        assertTrue(app.await(5000, () -> app.top() instanceof CSProV7WrongCorrectActivity));

        app.tap("btn_start_practice");
        assertTrue("the recommended questions", app.await(8000, () -> app.top() instanceof CSProHomeworkAnswerActivityV2
                && app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        // The index reads 1/3 because the server recommends exactly the three waiting wrong
        // questions.
        assertEquals("1/3", ((TextView) app.find("tv_question_index")).getText().toString());
        app.tap("A. 3");
        // Opens the menu popup; its 答题卡 entry opens the answer card as a second popup, and that
        // card's "2" jumps straight to question 2, so the index then reads 2/3.
        app.touch(app.find("iv_more"));
        popupText("答题卡").performClick();
        popupText("2").performClick();
        assertTrue("the answer card's pick", app.await(3000, () -> app.find("初级会计实务练习题 1-2：3 加 2 等于多少？") != null));
        assertEquals("2/3", ((TextView) app.find("tv_question_index")).getText().toString());
        // B. 6 for "3 加 2" is the one deliberate wrong answer.
        app.tap("B. 6");
        app.tap("question_btn_next");
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 2-1：3 加 2 等于多少？") != null));
        app.tap("A. 5");
        app.tap("tv_submit");
        // Three questions answered, one of them wrong, so the report expects 2 right, 1 wrong and
        // none unanswered.
        assertTrue("the report as the server marked it",
                app.await(8000, () -> app.find("共3题，答对2题，答错1题，未答0题") != null));
        // 2 of 3 right shows as 66%, not 67%.
        assertEquals("66%", ((TextView) app.find("homework_report_accuracy")).getText().toString());
    }

    /** The view showing that text in the popup window shown last (the menu, the answer card). */
    private static View popupText(String text) {
        // Breadth-first search over the popup's view tree, queue-ordered, so a matching view
        // nearer the root wins.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        // Only the popup shown last is searched, which is why the menu is clicked before the
        // answer card is looked up.
        views.add(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        while (!views.isEmpty()) {
            View view = views.poll();
            // contentEquals compares the CharSequence itself, so styled or spanned text still
            // matches.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        // Fails the test with the missing text rather than returning null.
        throw new AssertionError("nothing shows " + text);
    }
}

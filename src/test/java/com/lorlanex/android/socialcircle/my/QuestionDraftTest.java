/*
 * Opens the question editor twice from the circle page. On the first visit it types a question and
 * closes with 不保存. On the second it stops as soon as the editor shows, then checks that the
 * question text is found nowhere on screen.
 */
package com.lorlanex.android.socialcircle.my;

import static org.junit.Assert.assertTrue;

import com.lorlanex.android.socialcircle.CircleStart;
import com.lorlanex.android.socialcircle.post.publish.PostPublishActivity;
import com.lorlanex.android.socialcircle.post.publish.QuestionEditorActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/** J13.2: a question typed in the editor (向TA提问) and closed with 不保存 (its dialog noting what a draft keeps) leaves no draft for the next visit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuestionDraftTest {
    private static final String QUESTION = "第二章的坏账准备怎么计提？";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aQuestionClosedWithoutSavingKeepsNoDraft() throws Exception {
        HomeStart app = CircleStart.circle();
        // Both visits share the route to the editor. The break on the second visit leaves the loop
        // with the new editor open, so the final check reads that editor.
        for (int visit = 0; visit < 2; visit++) {
            app.tap("发帖");
            assertTrue(app.await(5000, () -> app.top() instanceof PostPublishActivity));
            app.tap("tv_ask_user");
            assertTrue(app.await(5000, () -> app.find("小王") != null));
            app.tap("小王");
            assertTrue(app.await(5000, () -> app.top() instanceof QuestionEditorActivity));
            if (visit == 1) break;
            app.type("content", QUESTION);
            app.tap("close_button");
            // Not awaited: the dialog is expected to be showing as soon as close_button has been
            // tapped.
            assertTrue("the dialog shows its note", app.find("保存草稿后下次进入可继续编辑") != null);
            app.tap("不保存");
            assertTrue("the editor closes", app.await(5000, () -> !(app.top() instanceof QuestionEditorActivity)));
        }
        // Run against the editor opened on the second visit; a kept draft would put QUESTION back
        // into its content.
        assertTrue("no draft", app.find(QUESTION) == null);
    }
}

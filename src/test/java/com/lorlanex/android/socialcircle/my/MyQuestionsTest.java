/*
 * First checks that 我的提问 is empty. It then goes from 发帖 through the answer-user list to the
 * question editor, types QUESTION, attaches a picture from the picker and submits. Finally it
 * checks the listing and the detail page. QUESTION ties the steps together: it is absent first,
 * then present, and PostPublishTest.picturesShown counts the pictures shown beside it.
 */
package com.lorlanex.android.socialcircle.my;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.socialcircle.CircleStart;
import com.lorlanex.android.socialcircle.my.question.MyQuestionPostListActivity;
import com.lorlanex.android.socialcircle.post.ask.PostAnswerUserListActivity;
import com.lorlanex.android.socialcircle.post.detail.PostDetailActivity;
import com.lorlanex.android.socialcircle.post.publish.PostPublishActivity;
import com.lorlanex.android.socialcircle.post.publish.PostPublishTest;
import com.lorlanex.android.socialcircle.post.publish.QuestionEditorActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/** J13.2, J13.8 and J13.1: a question put to the circle's owner from the editor (向TA提问), with a picture from 图片's
 *  picker, is among 我的提问, empty before, as put to the owner (向小王提问), with its picture, as its detail shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyQuestionsTest {
    private static final String QUESTION = "第二章的坏账准备怎么计提？";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void anAskedQuestionIsListed() throws Exception {
        HomeStart app = CircleStart.circle();
        app.tap("我的提问");
        assertTrue(app.await(5000, () -> app.top() instanceof MyQuestionPostListActivity));
        // A fixed pause rather than an await: an absence has no condition to wait for, and
        // checking at once could pass before the list had loaded.
        app.settle(1000);
        assertTrue("no question yet", app.find(QUESTION) == null);
        // Back to the circle page, where 发帖 is found next.
        app.top().onBackPressed();
        app.settle(500);

        app.tap("发帖");
        assertTrue(app.await(5000, () -> app.top() instanceof PostPublishActivity));
        app.tap("tv_ask_user");
        assertTrue(app.await(5000, () -> app.top() instanceof PostAnswerUserListActivity));
        assertTrue(app.await(5000, () -> app.find("小王") != null));
        app.tap("小王");
        assertTrue(app.await(5000, () -> app.top() instanceof QuestionEditorActivity));
        app.type("content", QUESTION);
        app.tap("toolbar_image");
        // The picture is read from a path relative to the directory the tests run in.
        app.pick(new java.io.File("steps/files/picture.png"));
        // The editor must still be on top, so the picker has returned, and its picture list must
        // hold exactly one row.
        assertTrue("the picture in the editor", app.await(3000, () -> app.top() instanceof QuestionEditorActivity
                && ((android.view.ViewGroup) app.find("picture_recycle_view")).getChildCount() == 1));
        app.tap("submit");
        assertTrue("the editor closes", app.await(5000, () -> !(app.top() instanceof QuestionEditorActivity)));

        app.tap("我的提问");
        assertTrue(app.await(5000, () -> app.top() instanceof MyQuestionPostListActivity));
        assertTrue(app.await(5000, () -> app.find(QUESTION) != null));
        assertNotNull("put to 小王", app.find("向小王提问"));
        assertNotNull("not answered yet", app.find("等待回答"));
        // picturesShown must equal exactly 1, so both a missing picture and a doubled one fail.
        assertTrue("with its picture",
                app.await(5000, () -> PostPublishTest.picturesShown(app, QUESTION, "post_picture_view") == 1));
        app.tap(QUESTION);
        assertTrue(app.await(5000, () -> app.top() instanceof PostDetailActivity));
        assertTrue("its detail shows the picture",
                app.await(5000, () -> PostPublishTest.picturesShown(app, QUESTION, "post_picture_view") == 1));
    }
}

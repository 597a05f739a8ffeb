package com.lorlanex.android.tiku.ui.wrong.destroy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import android.view.View;
import android.widget.TextView;

import com.android.tiku.fireman.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/**
 * J08.2: the wrong-question book's mastered count opens the mastered ("destroyed") questions; by chapter the server's
 * chapters with their mastered counts, a chapter opening its mastered question and its expand control showing its
 * knowledge point below it, exactly once when collapsed and expanded again; by type they count
 * the one the user mastered, and the type opens exactly that question, not the ones still wrong. Deleted there, it
 * leaves the mastered questions, their types and their chapters' counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MasteredQuestionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The count on the chapter's row. */
    private static String chapterCount(HomeStart app, String chapter) {
        View row = app.find(chapter);
        while (row.findViewById(R.id.total_error_count) == null) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(R.id.total_error_count)).getText().toString();
    }

    /** The rows showing the text: a chapter's, and its knowledge point's, which shares its name. */
    private static java.util.List<View> rows(View view, java.util.List<View> rows, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return rows;
        }
        if (view.getId() == R.id.tv_title && text.contentEquals(((TextView) view).getText())) {
            rows.add((View) view.getParent());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            rows(((android.view.ViewGroup) view).getChildAt(i), rows, text);
        }
        return rows;
    }

    /** Taps the expand control on the chapter's row (a knowledge point's row hides its own). */
    private static void expand(HomeStart app, String chapter) throws Exception {
        for (View row : rows(app.root(), new java.util.ArrayList<>(), chapter)) {
            if (row.findViewById(R.id.middle_img).getVisibility() == View.VISIBLE) {
                app.touch(row.findViewById(R.id.middle_img));
                return;
            }
        }
        throw new AssertionError("No chapter row: " + chapter);
    }

    @Test
    public void masteredQuestionsByTypeOpenTheMasteredQuestion() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        app.tap("错题本");
        assertTrue(app.await(5000, () -> app.find("header_layout_destroy_question") != null));
        app.settle(1000);
        app.tap("resolve_total_count");
        assertTrue(app.await(5000, () -> app.top() instanceof WrongDestroyQuestionActivity));
        assertTrue("按章节: the server's chapters", app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        assertEquals("its one mastered question", "1", chapterCount(app, "第1章 初级会计实务（1）"));
        app.tap("第1章 初级会计实务（1）");
        assertTrue("the chapter's mastered question", app.await(5000, () -> app.top() instanceof CollectionActivityV2
                && app.find("初级会计实务练习题 1-3：4 加 3 等于多少？") != null));
        app.top().finish();
        app.settle(300);
        String chapter = "第1章 初级会计实务（1）";
        expand(app, chapter);
        assertTrue("its knowledge point below it", app.await(5000, () -> rows(app.root(), new java.util.ArrayList<>(), chapter).size() == 2));
        expand(app, chapter); // collapsed
        expand(app, chapter);
        app.settle(1000);
        assertEquals("expanded again: the point once", 2, rows(app.root(), new java.util.ArrayList<>(), chapter).size());
        app.tap("按题型");
        assertTrue(app.await(5000, () -> app.find("单选题") != null));
        assertNotNull("one mastered", app.find("1"));

        app.tap("单选题");
        assertTrue(app.await(5000, () -> app.top() instanceof CollectionActivityV2));
        assertTrue(app.await(5000, () -> app.find("初级会计实务练习题 1-3：4 加 3 等于多少？") != null));
        assertNull("not a wrong one", app.find("初级会计实务练习题 1-1：2 加 1 等于多少？"));
        assertEquals("the answer the user gave", "A", ((TextView) app.find("user_answer_text")).getText().toString());

        app.tap("删除");
        assertTrue(app.await(5000, () -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        app.top().onBackPressed();
        app.settle(500);
        assertTrue("none left by type", app.await(5000, () -> app.top() instanceof WrongDestroyQuestionActivity
                && app.find("单选题") == null));
        app.tap("按章节");
        assertTrue("none left by chapter", app.await(5000, () -> "0".equals(chapterCount(app, "第1章 初级会计实务（1）"))));
        while (!(app.top() instanceof HomeActivity)) {
            app.top().onBackPressed();
            app.settle(500);
        }
        app.tap("错题本");
        assertTrue("no longer mastered", app.await(5000, () -> app.find("resolve_total_count") != null
                && "0".equals(((TextView) app.find("resolve_total_count")).getText().toString())));
    }
}

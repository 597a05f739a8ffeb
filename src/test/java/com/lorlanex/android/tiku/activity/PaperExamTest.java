package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.tiku.ui.exerciserecord.ExerciseRecordActivity;
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.HomeStart;
import start.TestServer;

/**
 * J06.2, J06.1, J07.2, J07.4 and J07.3: the past and mock paper lists (首页's 真题模考, tabs 历年真题 and 模拟考试) show the box's
 * papers from the server; a mock paper's brief shows its score and time; in exam mode the first question is collected
 * and three questions are answered (two right) and handed in from the answer card (its cells numbered 1 to 9); the server marks the sheet and the
 * paper report shows 4 of 18 points, 2 right and 1 wrong, and the server's study advice, its 分享 the share sheet over the server's posters
 * (they print the report's score, submit time, minute spent, right and wrong counts and the exam prepared for; 复制链接 copies the link), and its answer card's 3 opens the third question's solution; the Mine tab's practice records list the paper under 模拟考试, and 我的报告 shows the
 * week's answers (67% right, 3 answered, rank 1 of 1), the report's forecast score and the minute spent on the paper; once 经济法基础 is added on 首页
 * and turned to, its 我的报告 counts only that subject's favorites, study time and weak points (none). A past paper
 * answered in 练习模式 and left with 保存并退出 is offered as 继续 in the list and 继续练习 in its brief, and goes on with
 * its two answers (7 of 9 left).
 */
@RunWith(RobolectricTestRunner.class)
public class PaperExamTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The popup window shown last (the answer card, the record-type menu): its view of that id name. */
    private static View inPopup(String idName) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> list = (List<?>) views.get(global);
        View popup = (View) list.get(list.size() - 1);
        return popup.findViewById(popup.getResources().getIdentifier(idName, "id", popup.getContext().getPackageName()));
    }

    private static String text(HomeStart app, String idName) {
        return ((TextView) app.find(idName)).getText().toString();
    }

    @Test
    public void aMockPaperIsTakenMarkedReportedAndRecorded() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("真题模考"); // 首页's practice card
        assertTrue("the box's past paper", app.await(5000, () -> app.top() instanceof HistoryExamActivity
                && app.find("初级会计实务 2025年真题") != null));
        // J06.1: the past paper in 练习模式, two answered, 保存并退出, then gone on with
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.top() instanceof PaperBriefActivity && "练习模式".equals(text(app, "tv_paper_exercise_mode"))));
        app.tap("tv_paper_exercise_mode");
        assertTrue(app.await(5000, () -> app.top() instanceof PaperActivity && app.find("next_question") != null));
        app.tap("next_question");
        app.tap("A");
        app.tap("next_question");
        app.tap("B");
        app.top().onBackPressed();
        app.settle(300);
        app.tap("保存并退出");
        assertTrue("the list offers to go on with the paper", app.await(5000, () -> app.top() instanceof HistoryExamActivity
                && app.find("继续") != null));
        app.tap("继续");
        assertTrue("its brief too", app.await(5000, () -> app.top() instanceof PaperBriefActivity
                && "继续练习".equals(text(app, "tv_paper_exercise_mode"))));
        app.tap("tv_paper_exercise_mode");
        assertTrue(app.await(5000, () -> app.top() instanceof PaperActivity && app.find("next_question") != null));
        app.top().onBackPressed();
        app.settle(300);
        assertNotNull("the two answers kept", app.find("还有7题未做"));
        app.tap("保存并退出");
        assertTrue(app.await(5000, () -> app.top() instanceof HistoryExamActivity));
        app.tap("模拟考试");
        assertTrue("the box's mock paper", app.await(5000, () -> app.find("初级会计实务 模拟试卷") != null));
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.top() instanceof PaperBriefActivity && app.find("初级会计实务 模拟试卷") != null));
        assertNotNull("its own title, not the app's name", app.find("试卷详情"));
        assertEquals("18 分\n试卷总分", text(app, "tv_paper_total_score"));
        assertEquals("90 分钟\n考试用时", text(app, "tv_paper_duration"));

        app.tap("tv_paper_exam_mode");
        assertTrue(app.await(5000, () -> app.top() instanceof PaperActivity && app.find("共9题，每题2分") != null));
        app.tap("next_question");
        assertNotNull(app.find("初级会计实务练习题 1-1：2 加 1 等于多少？"));
        assertTrue("the server's state: not collected", app.await(5000, () -> "收藏".equals(text(app, "ctv_collect"))));
        app.tap("ctv_collect"); // the question is collected from the paper
        assertTrue("J06.1: collected", app.await(5000, () -> "取消收藏".equals(text(app, "ctv_collect"))));
        app.tap("A"); // right; the exam moves on to the next question
        app.tap("B"); // wrong
        app.tap("A"); // right
        Thread.sleep(61_000); // a minute on the paper, which 我的报告 counts for the subject
        app.tap("answer_card_holder");
        View card = inPopup("btn_submit").getRootView();
        assertTrue("the card numbers the paper's nine questions 1 to 9, not the group's tips page",
                hasText(card, "1") && hasText(card, "9") && !hasText(card, "10"));
        inPopup("btn_submit").performClick();
        app.settle(300);
        app.tap("确定"); // not all done: hand in anyway
        assertTrue("2 of 9 right: 4 of 18 points", app.await(8000, () -> app.top() instanceof PaperReportActivityV2
                && app.find("4 / 18") != null));
        assertEquals("2", text(app, "tv_right_count"));
        assertEquals("1", text(app, "tv_wrong_count"));
        assertEquals("9", text(app, "tv_total_count"));
        assertTrue("J07.2: the server's advice for 2 of 3 right", app.await(5000, () -> "稳步提升".equals(text(app, "tv_suggest_label"))));
        assertTrue(text(app, "tv_suggest"), text(app, "tv_suggest").startsWith("正确率66%，已掌握初级会计职称的大部分考点"));
        app.tap("分享"); // the report's posters, then 复制链接
        assertTrue("the share sheet over the server's posters", app.await(5000, () -> shareSheet() != null));
        // the posters print the report's own figures: score, submit time and time spent, right and wrong, the exam
        String submitted = text(app, "tv_submit_paper_time1").replace("交卷时间： ", "");
        String spent = text(app, "tv_spend_time").replace("用时: ", "");
        assertEquals("4/18\n- 得分 -", posterText("text_score"));
        assertEquals("交卷时间：" + submitted + " | 用时" + spent, posterText("desc_tv"));
        assertEquals("答对\n2", posterText("right_question_tv"));
        assertEquals("答错\n1", posterText("error_question_tv"));
        assertEquals("初级会计职称刷题打卡", posterText("tv_second_category_name"));
        assertEquals("我正在备考「初级会计职称」", posterText("tv_secondcategory_name"));
        assertEquals(spent, posterText("tv_practice_duration"));
        assertEquals("the knowledge points", "0", posterText("tv_day_count_txt"));
        start.Screens.tap(shareSheet(), "复制链接");
        app.settle(300);
        assertEquals("链接已复制", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.tap("3"); // the answer card numbers the paper's questions: the third, answered right
        assertTrue(app.await(5000, () -> app.top() instanceof com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity
                && app.find("初级会计实务练习题 1-3：4 加 3 等于多少？") != null && app.find("答案正确") != null));
        app.top().finish();
        app.settle(300);

        app.top().onBackPressed();
        app.settle(300);
        while (!(app.top() instanceof HistoryExamActivity)) {
            app.top().finish();
            app.settle(300);
        }
        assertTrue("J06.1: the list counts the handed-in paper as done", app.await(5000, () -> app.find("1人已做") != null));
        while (!(app.top() instanceof com.lorlanex.android.tiku.ui.home.HomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        app.tap("我的");
        app.tap("练习记录");
        assertTrue(app.await(5000, () -> app.top() instanceof ExerciseRecordActivity));
        app.tap("recordType");
        View mock = null;
        android.view.ViewGroup menu = (android.view.ViewGroup) inPopup("recycler_view");
        for (int i = 0; i < menu.getChildCount() && mock == null; i++) {
            if (hasText(menu.getChildAt(i), "模拟考试")) {
                mock = menu.getChildAt(i);
            }
        }
        mock.performClick();
        assertTrue("the handed-in paper is recorded", app.await(5000, () -> app.find("初级会计实务 模拟试卷") != null));

        app.top().finish();
        app.settle(300);
        app.tap("我的报告");
        assertTrue("this week's answers: 2 of 3 right", app.await(5000, () -> app.find("67%") != null));
        assertEquals("3 / 3", text(app, "tv_vs"));
        assertEquals("1 / 1", text(app, "tv_rank"));
        assertEquals("the paper report's forecast", "4.0", text(app, "tv_forecast_score"));
        assertTrue("J07.3: the days with answers handed in", app.await(5000, () -> app.find("累计学习：1天") != null));
        assertEquals("the user's two favorites and the one collected in the paper", "累计收藏：3题", text(app, "tv_favorite_count"));
        assertTrue("the minute on the paper", app.await(5000, () -> "学习时长：1分钟".equals(text(app, "tv_exercise_hour"))));
        // 经济法基础 added on 首页 and turned to: its 我的报告 counts that subject's favorites (the user's are all 初级会计实务's).
        while (!(app.top() instanceof com.lorlanex.android.tiku.ui.home.HomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        app.tap("首页");
        app.tap("icon_add_category");
        assertTrue(app.await(5000, () -> app.find("经济法基础题库") != null));
        app.tap("经济法基础题库");
        app.tap("完成");
        assertTrue(app.await(5000, () -> app.top() instanceof com.lorlanex.android.tiku.ui.home.HomeActivity
                && app.find("经济法基础") != null));
        app.tap("经济法基础");
        app.settle(500);
        app.tap("我的");
        app.tap("我的报告");
        assertTrue(app.await(5000, () -> app.find("tv_favorite_count") != null && !text(app, "tv_favorite_count").isEmpty()));
        assertEquals("none of 经济法基础's questions is a favorite", "累计收藏：0题", text(app, "tv_favorite_count"));
        assertTrue("no practice in 经济法基础", app.await(5000, () -> "学习时长：0小时".equals(text(app, "tv_exercise_hour"))));
        app.settle(1000);
        assertNull("初级会计实务's chapter is no weak point of 经济法基础", app.find("第1章 初级会计实务（1）"));
    }

    /** The window on screen that shows the share channels (the share sheet), or null. */
    private static View shareSheet() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object window : (List<?>) views.get(global)) {
                if (findText((View) window, "复制链接") != null) {
                    return (View) window;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the view of that id name on the share sheet's posters. */
    private static String posterText(String idName) {
        View sheet = shareSheet();
        return ((TextView) sheet.findViewById(sheet.getResources().getIdentifier(idName, "id",
                sheet.getContext().getPackageName()))).getText().toString();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

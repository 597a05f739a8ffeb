package com.lorlanex.android.tiku.ui.dralelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.tiku.activity.PaperActivity;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity;
import com.lorlanex.android.tiku.ui.dralelor.area.MockAreaActivity;
import com.lorlanex.android.tiku.ui.dralelor.detail.DraleLorActivity;
import com.lorlanex.android.tiku.ui.dralelor.mymock.MyMockListActivity;
import com.lorlanex.android.tiku.ui.dralelor.rank.DraleLorRankDetailActivity;
import com.lorlanex.android.tiku.ui.dralelor.report.MockReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import start.HomeStart;
import start.TestServer;

/**
 * J06.4: the home's 万人模考 tile (the server's mock contest card) opens the contest's page with its subjects, the top
 * card's by name; another area is chosen on the area page; the top card's 立即报名 while the contest is open goes
 * straight to its paper (back on the page, the card counts one applicant more, and its 开始考试 opens the paper again),
 * which is sat (one answer wrong) and handed in: the mock report shows the server's marking, its 错题解析 the wrong
 * question alone and 全部解析 the paper's nine; the subject then offers its report and its ranking lists the user
 * (更多: the whole ranking too), and the title bar's 我的模考 lists the contest among my mock contests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MockContestTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The popup window shown last (the answer card). */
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
    public void theMockContestIsSatAndReported() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertTrue("the server's mock contest card", app.await(5000, () -> app.find("万人模考") != null));
        app.tapItem("万人模考");
        assertTrue(app.await(5000, () -> app.top() instanceof DraleLorActivity && app.find("初级会计职称 万人模考") != null));
        assertNotNull("the other subject's row, by its name", app.find("经济法基础"));
        assertNull(app.find("jjf"));
        assertNotNull("the contest's rules", app.find("初级会计职称全国考生同场模考，共2科，考试时长90分钟，考后出排名。 "));

        app.tap("tv_more"); // the area the user is ranked in
        assertTrue(app.await(5000, () -> app.top() instanceof MockAreaActivity && app.find("上海") != null));
        app.tap("上海");
        assertTrue("the area chosen", app.await(5000, () -> app.top() instanceof DraleLorActivity && app.find("上海") != null));

        assertEquals("the top card's subject", "初级会计实务", text(app, "alias_text"));
        assertEquals("立即报名", text(app, "action"));
        String applied = text(app, "apply_count_text");
        assertTrue(applied, applied.matches("已有\\d+人报名"));
        int before = Integer.parseInt(applied.replaceAll("\\D", ""));
        app.tap("立即报名"); // the top card's, while the contest is open: its paper at once
        assertTrue(app.await(5000, () -> app.top() instanceof PaperBriefActivity && app.find("开始考试") != null));
        app.top().finish(); // back on the contest page: the card counts the user's application
        app.settle(300);
        assertEquals("one more applicant", "已有" + (before + 1) + "人报名", text(app, "apply_count_text"));
        app.tap("开始考试"); // the top card's
        assertTrue(app.await(5000, () -> app.top() instanceof PaperBriefActivity && app.find("开始考试") != null));
        app.tap("开始考试");
        assertTrue(app.await(5000, () -> app.top() instanceof PaperActivity && app.find("共9题，每题2分") != null));
        app.tap("next_question");
        app.tap("B"); // wrong
        View submit = null;
        for (int i = 0; i < 20 && submit == null; i++) { // the card opens once the paper's questions are in
            app.tap("answer_card_holder");
            submit = inPopup("btn_submit");
        }
        submit.performClick();
        app.settle(300);
        app.tap("确定"); // nothing answered: hand in anyway
        assertTrue("the mock report as the server marked it", app.await(8000, () -> app.top() instanceof MockReportActivity
                && "1".equals(text(app, "tv_rank_for_score"))));
        assertEquals("0", text(app, "tv_score"));
        app.tap("错题解析");
        assertTrue("the wrong question alone", app.await(5000, () -> app.top() instanceof PaperSolutionActivity
                && app.find("答案错误") != null && "/1".equals(text(app, "tv_current_question_count"))));
        app.top().finish();
        app.settle(300);
        app.tap("全部解析");
        assertTrue("the paper's solutions", app.await(5000, () -> app.top() instanceof PaperSolutionActivity
                && app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null && "/9".equals(text(app, "tv_current_question_count"))));
        app.top().finish();
        app.settle(300);

        while (!(app.top() instanceof com.lorlanex.android.tiku.ui.home.HomeActivity)) {
            app.top().finish();
            app.settle(300);
        }
        app.tapItem("万人模考");
        assertTrue("the subject sat offers its report", app.await(5000, () -> app.top() instanceof DraleLorActivity
                && app.find("查看报告") != null));
        assertTrue("the subject's ranking", app.await(5000, () -> app.find("nick_name_1") != null
                && "小李".equals(text(app, "nick_name_1")) && "0".equals(text(app, "score_1"))));
        app.tap("more");
        assertTrue("the whole ranking", app.await(5000, () -> app.top() instanceof DraleLorRankDetailActivity
                && app.find("小李") != null));
        app.top().finish();
        app.settle(300);
        app.tap("查看报告");
        assertTrue(app.await(5000, () -> app.top() instanceof MockReportActivity && app.find("tv_score") != null
                && "1".equals(text(app, "tv_rank_for_score"))));
        app.top().finish();
        app.settle(300);

        app.tap("我的模考"); // the title bar's right side
        assertTrue(app.await(8000, () -> app.top() instanceof MyMockListActivity && app.find("初级会计职称 万人模考") != null));
    }
}

package com.lorlanex.android.tiku.activity.solution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.activity.PaperActivity;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.ui.calculator.CalculateActivity;
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import start.HomeStart;
import start.Screens;
import start.TestServer;

/**
 * J04.3: after a mock paper is handed in (first answer right, second wrong), the paper report's 全部解析 opens the
 * paper's solutions at the first question, marked right, with its analysis below and above it the answers the server
 * counts for the question (this one, right, and the user's earlier wrong one: 50%, 2次); the next shows the second marked wrong.
 * The header's 更多 opens the calculator, 分享 sends WeChat the question's page and 设置 the mode window (recite mode).
 * 错题解析 opens the wrong question alone.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperSolutionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The popup window shown last (the answer card): its view of that id name. */
    private static View inPopup(String idName) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> list = (List<?>) views.get(global);
        View popup = (View) list.get(list.size() - 1);
        return popup.findViewById(popup.getResources().getIdentifier(idName, "id", popup.getContext().getPackageName()));
    }

    @Test
    public void theReportOpensThePaperSolutions() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        AppRedirecter.redirect(app.top(), "/historyTestExam?arrow_title=真题模考", "真题模考", "home", "feature", "1");
        assertTrue(app.await(5000, () -> app.find("初级会计实务 模拟试卷") != null));
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.top() instanceof PaperBriefActivity && app.find("tv_paper_exam_mode") != null));
        app.tap("tv_paper_exam_mode");
        assertTrue(app.await(5000, () -> app.top() instanceof PaperActivity && app.find("共9题，每题2分") != null));
        app.tap("next_question");
        app.tap("A"); // right
        app.tap("B"); // wrong
        app.tap("A"); // right
        app.tap("answer_card_holder");
        inPopup("btn_submit").performClick();
        app.settle(300);
        app.tap("确定");
        assertTrue(app.await(8000, () -> app.top() instanceof PaperReportActivityV2 && app.find("4 / 18") != null));

        app.tap("tv_all_analysis");
        assertTrue("the paper's solutions from the first question", app.await(5000,
                () -> app.top() instanceof PaperSolutionActivity && app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        assertNotNull("the answer was right", app.find("答案正确"));
        RecyclerView page = questionList(app.top().findViewById(android.R.id.content));
        page.scrollToPosition(page.getAdapter().getItemCount() - 1); // the person scrolls down the question
        app.settle(300);
        assertNotNull("the analysis shown with the answer", app.find("解析"));
        assertNotNull(app.find("2 加 1 等于 3。"));
        page.scrollBy(0, -page.getHeight() / 2); // and back up a little, above the analysis
        assertTrue("the answers the server kept for it: 2, 1 right", app.await(3000,
                () -> app.find("50%") != null && app.find("2次") != null));

        app.tap("next_question");
        assertTrue("the second", app.await(3000, () -> ((PaperSolutionActivity) app.top()).getCurrentWrapper().questionId == 90002L));
        assertNotNull("answered wrong", app.find("答案错误"));

        // The header's tools, as on a question page: 更多 → 计算器, 分享 to WeChat, 设置's mode window.
        app.tap("iv_practices_more");
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the more menu", menu != null && menu.isShowing());
        Screens.tap(menu.getContentView(), "计算器");
        assertTrue(app.await(3000, () -> app.top() instanceof CalculateActivity));
        app.top().finish();
        app.settle(300);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(app.top().getPackageManager()).installPackage(wechat);
        int shared = WXAPIFactory.sentRequests().size();
        app.tap("iv_practices_share");
        assertEquals("shared once", shared + 1, WXAPIFactory.sentRequests().size());
        String path = ((WXMiniProgramObject) ((SendMessageToWX.Req) WXAPIFactory.sentRequests().get(shared)).message.mediaObject).path;
        assertTrue(path, path.contains("?qid=90002&"));
        app.tap("iv_practices_setting");
        assertTrue("the settings window, recite mode checked", app.dialog() != null && app.find("recite_mode_check").isSelected());

        app.dialog().dismiss();
        app.top().finish();
        app.settle(300);
        app.tap("tv_wrong_analysis"); // 错题解析: the wrong question alone
        assertTrue(app.await(5000, () -> app.top() instanceof PaperSolutionActivity && app.find("答案错误") != null));
        assertEquals(90002L, ((PaperSolutionActivity) app.top()).getCurrentWrapper().questionId);
        assertEquals("/1", ((TextView) app.find("tv_current_question_count")).getText().toString());
    }

    /** The question page's list shown: the first shown RecyclerView. */
    private static RecyclerView questionList(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView list = questionList(((ViewGroup) v).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}

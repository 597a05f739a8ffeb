package com.lorlanex.android.tiku.activity.brushquestion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.android.tiku.activity.CommitQBugActivity;
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import start.HomeStart;
import start.TestServer;
import stubserver.ExamReviewApi;

/**
 * J05.10 (from J05.9's challenge page): the home feed's 刷题挑战 opens the challenge page (no challenge today); its
 * single-player sprint shows the subject's questions from the server one at a time; a right answer moves on, a
 * wrong one ends the run and sends the answered question, which the server marks; the battle report counts one
 * right, and the challenge page then counts the day's challenge the server kept, which ranks the user on 刷题排行榜
 * (J05.11). 纠错 on a question reports that question; 分享给好友 sends WeChat its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BrushSprintTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void sprintEndsOnAMissAndReportsTheRightAnswers() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertTrue(app.await(5000, () -> app.find("刷题挑战") != null));
        app.tapItem("刷题挑战");
        assertTrue(app.await(5000, () -> app.top() instanceof ChallengeHomeActivity));
        assertTrue("no challenge today", app.await(5000, () -> app.find("0场") != null));

        app.tap("tv_challenge_single_machine");
        assertTrue(app.await(5000, () -> app.top() instanceof BrushQuestionActivity));
        assertTrue("the box's first question",
                app.await(5000, () -> app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        app.tap("A. 3");
        assertNotNull("a right answer moves on", app.find("初级会计实务练习题 1-2：3 加 2 等于多少？"));
        assertNotNull(app.find("已答对1题，继续加油"));

        // Back mid-sprint asks first; 取消 keeps the sprint where it was.
        app.top().onBackPressed();
        app.settle(300);
        assertTrue("the sprint stays", app.top() instanceof BrushQuestionActivity && !app.top().isFinishing());
        assertNotNull("the exit question", app.find("还有题未做完，确定退出吗？"));
        app.tap("取消");
        assertTrue("no dialog left", app.dialog() == null);
        assertFalse("still on the sprint", app.top().isFinishing());

        // 纠错 on the brush page opens the fault report for the question on screen; the server keeps it.
        app.tap("纠错");
        assertTrue(app.await(5000, () -> app.top() instanceof CommitQBugActivity));
        app.tap("答案有误");
        app.type("edtv_input_bug_msg", "正确答案应为5");
        int reported = ExamReviewApi.bugReports().size();
        app.tap("tv_submit");
        assertTrue(app.await(5000, () -> ExamReviewApi.bugReports().size() > reported));
        Map<String, Object> report = ExamReviewApi.bugReports().get(reported);
        assertEquals("初级会计实务练习题 1-2：3 加 2 等于多少？", report.get("question"));
        assertEquals("正确答案应为5", report.get("detail"));
        assertTrue("back on the sprint", app.await(5000, () -> app.top() instanceof BrushQuestionActivity));

        // With WeChat on the phone, 分享给好友 sends WeChat the page of the question on screen.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(app.top().getPackageManager()).installPackage(wechat);
        int shared = WXAPIFactory.sentRequests().size();
        app.tap("分享给好友");
        assertEquals("shared once", shared + 1, WXAPIFactory.sentRequests().size());
        WXMiniProgramObject page = (WXMiniProgramObject) ((SendMessageToWX.Req) WXAPIFactory.sentRequests().get(shared))
                .message.mediaObject;
        assertTrue(page.path, page.path.contains("?qid=" + report.get("questionId") + "&"));
        app.tap("B. 6");

        assertTrue("the battle report", app.await(5000, () -> app.top() instanceof BrushReportActivity));
        assertEquals("1", ((TextView) app.find("tv_right_count")).getText().toString());

        // J02.3: with WeChat on the phone, the report's share button offers the platforms; 微信朋友圈 gets its picture.
        ((ViewGroup) app.find("title_bar")).getChildAt(2).performClick();
        assertTrue("the share popup", app.await(5000, () -> popup() != null && popup().isShowing()));
        Bitmap picture = ((BitmapDrawable) ((ImageView) ((ViewGroup) popup().getContentView()).getChildAt(0))
                .getDrawable()).getBitmap();
        assertNotNull(text(popup().getContentView().getRootView(), "微信好友"));
        int before = WXAPIFactory.sentRequests().size();
        text(popup().getContentView().getRootView(), "微信朋友圈").performClick();
        app.settle(300);
        List<BaseReq> sent = WXAPIFactory.sentRequests();
        assertEquals("shared once", before + 1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(sent.size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        assertArrayEquals("the report's picture", png.toByteArray(), ((WXImageObject) req.message.mediaObject).imageData);

        app.top().finish();
        app.settle(300);
        app.top().finish();
        app.settle(300);
        app.tapItem("刷题挑战");
        assertTrue(app.await(5000, () -> app.top() instanceof ChallengeHomeActivity));
        assertTrue("the server counts today's challenge", app.await(5000, () -> app.find("1场") != null));
        app.tap("tv_single_machine_challenge_rank");
        assertTrue("the sprint ranks the user", app.await(5000, () -> app.find("小李  我的排名：第1名") != null));
    }

    private static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The view in the window that shows exactly that text. */
    private static View text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package com.lorlanex.android.tiku.estimatescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.lorlanex.android.tiku.estimatescore.categorylist.EstimateCategoryActivity;
import com.lorlanex.android.tiku.estimatescore.paper.EstimatePaperActivity;
import com.lorlanex.android.tiku.estimatescore.report.EstimateReportActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import start.HomeStart;
import start.TestServer;

/**
 * J06.6: an estimate link (app://estimate/categorylist) lists the subject's after-exam estimate paper from the
 * server; before the exam it is only reserved (预约), and the reservation holds when the list opens again. After the
 * exam (经济法基础 was sat on its own day) the paper opens with the server's questions, is self-marked and handed in,
 * the server's score shows on the report and the share page, whose poster, with the estimate list's mini-program
 * code, goes to WeChat; the list then offers the report.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EstimateScoreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theEstimatePaperIsReservedBeforeTheExamAndEstimatedAfterIt() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "app://estimate/categorylist?categoryId=10101", "估分", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof EstimateCategoryActivity
                && app.find("初级会计实务 考后估分") != null));
        assertNotNull(app.find("0人已估分"));
        app.tap("预约");
        assertTrue(app.await(3000, () -> app.find("预约成功") != null));
        app.dialog().cancel(); // back

        app.top().finish();
        app.settle(300);
        AppRedirecter.redirect(app.top(), "app://estimate/categorylist?categoryId=10101", "估分", "home", "banner", "1");
        assertTrue("the server keeps the reservation", app.await(10000, () -> app.top() instanceof EstimateCategoryActivity
                && app.find("初级会计实务 考后估分") != null && app.find("已预约") != null));

        // 经济法基础 was sat on its own day, before today: its paper opens once the subject is added.
        app.tap("icon_add_category");
        assertTrue(app.await(3000, () -> app.find("经济法基础题库") != null));
        app.tap("经济法基础题库");
        app.tap("完成");
        assertTrue(app.await(3000, () -> app.top() instanceof EstimateCategoryActivity));
        app.top().finish();
        app.settle(300);
        AppRedirecter.redirect(app.top(), "app://estimate/categorylist?categoryId=10102", "估分", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof EstimateCategoryActivity && app.find("开始估分") != null));
        app.tap("开始估分");
        assertTrue(app.await(5000, () -> app.top() instanceof EstimatePaperActivity && app.find("经济法基础练习题 1-1") != null && app.find("layout_choose_right") != null));
        app.tap("layout_choose_right");
        app.tap("layout_choose_right");
        app.tap("layout_choose_wrong");
        app.tap("交卷");
        app.tap("确认提交");
        assertTrue("the share page opens on the score", app.await(5000, () -> app.top() instanceof EstimateShareActivity));
        assertEquals("4", ((TextView) app.find("tv_score")).getText().toString());
        app.top().finish();
        assertTrue(app.await(3000, () -> app.top() instanceof EstimateReportActivity && app.find("tv_score") != null));
        assertEquals("4", ((TextView) app.find("tv_score")).getText().toString());
        app.tap("分享");
        assertTrue(app.await(3000, () -> app.top() instanceof EstimateShareActivity));
        PackageInfo wechat = new PackageInfo(); // WeChat on the phone: 微信好友 sends the poster
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(app.top().getPackageManager()).installPackage(wechat);
        int before = WXAPIFactory.sentRequests().size();
        app.tap("微信好友");
        assertTrue("the poster shared", app.await(5000, () -> WXAPIFactory.sentRequests().size() == before + 1));
        String code = HomeStart.scan(((WXImageObject) ((SendMessageToWX.Req) WXAPIFactory.sentRequests().get(before))
                .message.mediaObject).imageData);
        assertTrue("the poster shows the estimate list's mini-program code: " + code,
                code.startsWith("pages/assessmentList/assessmentList?scene=s=1&gid=") && code.endsWith("&utm_source=pyqhb"));

        app.top().finish();
        app.top().finish();
        app.settle(300);
        AppRedirecter.redirect(app.top(), "app://estimate/categorylist?categoryId=10102", "估分", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof EstimateCategoryActivity && app.find("查看报告") != null));
    }
}

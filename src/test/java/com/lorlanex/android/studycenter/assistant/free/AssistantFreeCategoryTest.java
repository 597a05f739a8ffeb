package com.lorlanex.android.studycenter.assistant.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.Screens;
import start.TestServer;

/**
 * J14.3: the free assistant's link (/assistantFreeCategoryAct, a subject's category_id) opens the free assistant
 * of the user's exam: one tab per subject, as the server lists them, on the linked one; a question asked there is
 * answered from that subject's bank; opened again, it shows that conversation, and a new question's answer comes below it;
 * turned to the other subject's tab, a question asked there is answered too; the fifth question uses the free ones up:
 * the course offer stands once, with the teacher's code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AssistantFreeCategoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theSubjectsAreTabsAndAQuestionIsAnswered() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "/assistantFreeCategoryAct?category_id=10101", null, "首页", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof AssistantFreeCategoryActivity));
        assertTrue("the exam's subjects", app.await(5000, () -> app.find("经济法基础") != null));
        assertNotNull(app.find("初级会计实务"));

        app.type("et_input", "初级会计实务练习题1-1：2加1等于多少？");
        app.tap("tv_input_send");
        assertTrue("the answer from the bank", app.await(10000, () -> app.find("正确答案：A（3）") != null));

        // Back and the same link again: a new conversation, under the subject's earlier one.
        app.tap("btn_back");
        assertTrue(app.await(5000, () -> !(app.top() instanceof AssistantFreeCategoryActivity)));
        AppRedirecter.redirect(app.top(), "/assistantFreeCategoryAct?category_id=10101", null, "首页", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof AssistantFreeCategoryActivity));
        assertTrue("the earlier conversation", app.await(10000, () -> app.find("正确答案：A（3）") != null));
        // Typed once the page has loaded (its suggested questions and most asked question empty the input).
        assertTrue(app.await(5000, () -> String.valueOf(((TextView) app.find("et_input")).getHint()).startsWith("试试问")));
        app.settle(1000);
        app.type("et_input", "初级会计实务练习题1-2：3加2等于多少？");
        app.tap("tv_input_send");
        assertTrue("the new answer", app.await(10000, () -> app.find("正确答案：A（5）") != null));
        assertNotNull("the earlier answer stays above it", app.find("正确答案：A（3）"));

        app.tap("经济法基础"); // the other subject's tab
        app.settle(1000);
        app.type("et_input", "经济法基础练习题3-3：6加9等于多少？");
        app.tap("tv_input_send");
        assertTrue("answered on that tab", app.await(10000, () -> app.find("正确答案：A（15）") != null));

        // Speech: the microphone allowed, a question said on this tab is answered.
        app.tap("tv_input_speech");
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(app.top()).getLastRequestedPermission();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        app.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        app.settle(300);
        app.say("经济法基础练习题2-2：4加4等于多少？");
        assertTrue("the spoken question answered", app.await(10000, () -> app.find("正确答案：A（8）") != null));

        app.say("经济法基础练习题1-1：5加5等于多少？");
        assertTrue("the course offer", app.await(10000, () -> offers().size() > 0));
        app.settle(2000);
        assertEquals("one offer stands", 1, offers().size());
        assertNotNull("with the teacher's code",
                Screens.find(offers().get(0).getWindow().getDecorView(), "添加老师微信领取优惠"));
    }

    /** The course offers standing. */
    private static java.util.List<android.app.Dialog> offers() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CrmSaleDialog && d.isShowing())
                .collect(java.util.stream.Collectors.toList());
    }
}

package com.lorlanex.android.socialcircle.post.publish;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorlanex.android.ai.agent.chat.AiAgentChatActivity;
import com.lorlanex.android.socialcircle.mall.MallCircleIntroduceActivity;
import com.lorlanex.android.socialcircle.post.detail.PostDetailActivity;
import com.lorlanex.android.socialcircle.post.schedule.PostScheduleListActivity;
import com.lorlanex.android.tiku.activity.migration.DataMigrationActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J13.2: the circle's owner (the server names 小王 for the 初级会计职称 circle), once the circle's page has loaded the
 * user's place in it, is offered the course and AI entries when writing a post: the AI entry lists an agent for each
 * subject of the circle's exam, the course entry the trial lessons of the exam's courses. J13.10: a post the owner
 * schedules is not in the circle's list before its time; 定时发布的帖子 › lists it, with its agent (问问AI答疑助手) as
 * the server kept it. A post published with the agent at once shows it on its detail page too, and a tap opens
 * the agent's chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleOwnerPublishTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theOwnerBringsAnAgentOrALessonIntoAPost() throws Exception {
        HomeStart app = HomeStart.signedIn("13900000002");
        // The owner's data from the earlier version moves first; then the home stays.
        assertTrue(app.await(10000, () -> app.top() instanceof DataMigrationActivity));
        assertTrue(app.await(60000, () -> app.top() instanceof HomeActivity));
        AppRedirecter.redirect(app.top(), "/circleIntroduce?circleId=101&circleName=初级会计职称", "初级会计学习圈", "首页",
                "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof MallCircleIntroduceActivity));
        assertTrue(app.await(5000, () -> app.find("课程详情") != null));

        AppRedirecter.redirect(app.top(), "/publishPost?circleId=101&circleName=初级会计职称", null, "圈子介绍页", "发帖", null);
        assertTrue(app.await(5000, () -> app.top() instanceof PostPublishActivity));
        assertTrue("the owner may attach an agent", app.find("toolbar_ai").getVisibility() == View.VISIBLE);

        app.tap("toolbar_ai");
        assertTrue(app.await(5000, () -> app.find("经济法基础答疑助手") != null));
        assertNotNull(app.find("初级会计实务答疑助手"));
        app.tap("经济法基础答疑助手");
        app.tap("确定");
        assertTrue("the agent goes into the post", app.await(5000, () -> app.find("经济法基础答疑助手") != null));

        app.type("et_content", "明早八点答疑");
        app.tap("toolbar_schedule");
        app.tap("tv_submit"); // the picker's first time, ten minutes on
        assertTrue(app.await(3000, () -> app.find("已设置于") != null));
        app.tap("发布");
        assertTrue(app.await(5000, () -> !(app.top() instanceof PostPublishActivity)));
        AppRedirecter.redirect(app.top(), "/circleIntroduce?circleId=101&circleName=初级会计职称", "初级会计学习圈", "首页",
                "banner", "1");
        assertTrue(app.await(5000, () -> app.find("定时发布的帖子 ›") != null));
        assertNull("not listed before its time", app.find("明早八点答疑"));
        app.tap("定时发布的帖子 ›");
        assertTrue(app.await(5000, () -> app.top() instanceof PostScheduleListActivity && app.find("明早八点答疑") != null));
        assertNotNull("with its agent", app.find("问问AI答疑助手"));

        app.top().onBackPressed();
        app.settle(500);
        app.tap("发帖");
        assertTrue(app.await(5000, () -> app.top() instanceof PostPublishActivity));
        app.tap("toolbar_ai");
        assertTrue(app.await(5000, () -> app.find("经济法基础答疑助手") != null));
        app.tap("经济法基础答疑助手");
        app.tap("确定");
        app.type("et_content", "今晚八点答疑");
        app.tap("发布");
        assertTrue(app.await(5000, () -> !(app.top() instanceof PostPublishActivity)));
        AppRedirecter.redirect(app.top(), "/circleIntroduce?circleId=101&circleName=初级会计职称", "初级会计学习圈", "首页",
                "banner", "1");
        assertTrue(app.await(5000, () -> app.find("今晚八点答疑") != null));
        app.tap("今晚八点答疑");
        assertTrue("the detail shows the agent", app.await(5000,
                () -> app.top() instanceof PostDetailActivity && app.find("问问AI答疑助手") != null));
        app.tap("问问AI答疑助手");
        assertTrue(app.await(5000, () -> app.top() instanceof AiAgentChatActivity));
        assertTrue("the agent's chat", app.await(5000, () -> app.find("经济法基础答疑助手") != null));
    }
}

/*
 * Drives the app from a signed-in home screen through the pop-up dialog to the circle's intro page
 * and on into the agent chat. It checks the greeting, the answer to a tapped common question, and
 * the browser sheet that the search result opens. Each tap waits on a condition first, because
 * each screen must be showing before its views can be found. The text of the tapped question links
 * the answer check to the search-result check.
 */
package com.lorlanex.android.ai.agent.chat;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorlanex.android.socialcircle.mall.MallCircleIntroduceActivity;
import com.lorlanex.android.tiku.widgets.BannerDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import start.HomeStart;
import start.TestServer;

/**
 * J14.4: the AI agent an owner's circle post brings in opens its chat (through AiAgentChatPresenter), which
 * greets with the agent's prologue and common questions; a common question tapped, with web search on, is
 * answered from the subject's question bank, and the search result it refers to opens in the browser sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AiAgentChatTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void thePostsAgentAnswersACommonQuestionFromTheBank() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.dialog() instanceof BannerDialog));
        // The dialog's content view is walked down three first-children to the view that gets
        // clicked. If the dialog's layout nesting changes, the casts or indexes fail with an
        // exception.
        ViewGroup content = app.dialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(app.await(5000, () -> app.top() instanceof MallCircleIntroduceActivity));
        assertTrue(app.await(8000, () -> app.find("问问AI答疑助手") != null));

        app.tap("问问AI答疑助手");
        assertTrue(app.await(5000, () -> app.top() instanceof AiAgentChatActivity));
        assertTrue("the agent's name", app.await(5000, () -> app.find("初级会计实务答疑助手") != null));
        assertTrue("its prologue", app.find("可以回答初级会计实务题库里的题目") != null);

        ViewGroup messages = (ViewGroup) app.find("rv_agent_messages");
        // The last child of the message list is taken as a common question. The test therefore
        // needs the greeting's questions to be the last rows rendered. Its text is kept so the
        // answer and the search result can be matched to it.
        android.widget.TextView question = (android.widget.TextView) messages.getChildAt(messages.getChildCount() - 1);
        String asked = question.getText().toString();
        // Web search is switched on before the question is tapped, since the search-result row
        // checked below is expected with it on.
        app.tap("cb_agent_web_search");
        question.performClick();
        assertTrue("the answer", app.await(5000, () -> app.find("正确答案") != null));
        assertTrue("of the question asked", app.find("这道题出自") != null && app.find(asked) != null);

        android.widget.TextView result = (android.widget.TextView) app.find("tv_agent_search_result");
        // The result text must end with a full-width colon and then the question. For a question
        // Q, the text ends in "：Q".
        assertTrue("its search result", result != null && result.getText().toString().endsWith("：" + asked));
        String title = result.getText().toString();
        app.tap("tv_agent_search_result");
        assertTrue("the browser", app.await(3000, () -> app.dialog() != null && app.find("title_view") != null));
        // contentEquals compares the kept String with the CharSequence from getText, so a styled
        // text still matches.
        assertTrue("shows the result's title", title.contentEquals(((android.widget.TextView) app.find("title_view")).getText()));
        // Robolectric's shadow records the last URL handed to the WebView, so the page is checked
        // without being loaded.
        String url = Shadows.shadowOf((WebView) app.find("web_view")).getLastLoadedUrl();
        assertTrue("and its page: " + url, url != null && url.contains("/ai/agent/v1/search/question?questionId="));
    }
}

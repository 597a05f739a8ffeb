/*
 * Holds two tests. The first walks the whole pre-class homework flow against the test server: it
 * gives the user a combined course, follows a videoDetail link to its course page and opens the
 * tab. It then answers through the answer card, collects a question and hands the set in, and
 * comes back to the tab to see it done. The second checks that the tab fragment's params read back
 * whole after its arguments are parcelled. popupText and collectedCount serve only the first test.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltenex.newclass.studycenter.coursedetail.CourseCombineDetailActivity;
import com.zaltenex.newclass.studycenter.homework.activity.QuestionAnswerContainLessonKnowledgeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.velrono.data.DataManager;
import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;

/**
 * J11.3: a combined course lesson's pre-class homework, in its tab on the course page reached by the study centre's
 * videoDetail link: the number of its questions and the start; its questions open to be answered, and once handed in
 * the tab offers 重新做题 with its answer card and report (the server answering whether the answers were reviewed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PreClassHomeworkTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void lessonsPreClassHomeworkOpens() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        // The course is given after the home screen's taps and before the link is followed, so the
        // course page finds goods 3602 among the user's courses.
        CourseApi.giveCourse("13800000001", 3602, "初级会计实务组合课", 101, 30);
        AppRedirecter.redirect(app.top(), "app://enterCenter/videoDetail?productId=5001&goodsId=3602"
                + "&secondCategoryId=101&categoryId=1&productType=2&lessonId=7002", null, "", "", "");
        assertTrue(app.await(10000, () -> app.top() instanceof CourseCombineDetailActivity
                && app.find("[录播] 第1章 初级会计实务（1）") != null));

        app.tap("课前作业");
        assertTrue("the lesson's exercise", app.await(5000, () -> app.find("开始做题") != null));
        // The count comes from the lesson's exercise as the server serves it: three questions, the
        // ones later reached as 1 to 3 on the answer card.
        assertEquals("3", ((TextView) app.find("tv_question_count")).getText().toString());
        app.tap("开始做题");
        assertTrue("its questions", app.await(10000, () -> app.top() instanceof QuestionAnswerContainLessonKnowledgeActivity
                && app.find("初级会计实务练习题 2-1") != null));

        assertNotNull("the answer card shows", ((ImageView) app.find("answer_card_view")).getDrawable());
        assertNotNull("the settings show", ((ImageView) app.find("setting_view")).getDrawable());
        // Read before the tap, so the check after it compares with the server's own count rather
        // than with a fixed number.
        int collected = collectedCount();
        app.tap("text_collect");
        assertTrue("collected as the server says", app.await(5000, () -> app.find("text_collect").isSelected()));
        assertEquals("the subject's 收藏夹 counts it", collected + 1, collectedCount());
        app.tap("answer_card_view");
        // The answer card opens as a popup window; the view in it showing exactly 2 is clicked to
        // move to question 2.
        popupText("2").performClick();
        assertTrue("the answer card's pick", app.await(3000, () -> app.find("初级会计实务练习题 2-2") != null));
        app.tap("A. 8");
        app.tap("answer_card_view");
        popupText("3").performClick();
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 2-3") != null));
        app.tap("A. 11");
        app.tap("id_res_answer_analyze_submit");
        // Question 1 gets no answer here, so 2 right of 3 means both picked answers count as
        // right.
        assertTrue("handed in", app.await(8000, () -> app.find("共3题，答对2题") != null));
        // A second of clock gives the review-status request time to answer before the logs are
        // searched for its failure.
        app.settle(1000);
        assertTrue("the review status answered", ShadowLog.getLogs().stream()
                .noneMatch(log -> log.msg != null && log.msg.startsWith("onGetAiReviewStatusFailed")));
        app.top().onBackPressed();
        assertTrue("back on the tab, the homework is done", app.await(10000,
                () -> app.top() instanceof CourseCombineDetailActivity && app.find("重新做题") != null));
        assertEquals("its answer card", View.VISIBLE, app.find("cl_answer_card").getVisibility());
        // 2 of 3 is 66.66…%; the expected text shows the fraction dropped, not rounded up to 67%.
        assertTrue("its report: 2 of the 3 right", app.await(5000,
                () -> "66%".contentEquals(((TextView) app.find("tv_report_accuracy")).getText())));
    }

    /** The tab's params come back whole from its parcelled arguments, as after the process is restored. */
    @Test
    public void tabParamsSurviveParcel() {
        StudyCenterParams params = new StudyCenterParams();
        params.setGoodsId(3602);
        params.setGoodsName("初级会计实务组合课");
        Parcel parcel = Parcel.obtain();
        // The arguments Bundle is written out and read back as a new one, as when the system
        // restores the fragment.
        PreClassHomeworkTabFragment.newInstance(params).getArguments().writeToParcel(parcel, 0);
        // Rewinds to the start; a read from the write position would find nothing.
        parcel.setDataPosition(0);
        Bundle args = Bundle.CREATOR.createFromParcel(parcel);
        // The Bundle needs a loader that knows StudyCenterParams before getParcelable can rebuild
        // it.
        args.setClassLoader(StudyCenterParams.class.getClassLoader());
        StudyCenterParams restored = args.getParcelable("intent_params");
        assertEquals(3602, restored.getGoodsId());
        assertEquals("初级会计实务组合课", restored.getGoodsName());
        parcel.recycle();
    }

    /** The view showing that text in the popup window shown last (the answer card). */
    private static View popupText(String text) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        // A missing or closed popup leaves the queue empty, so the search ends in the
        // AssertionError below.
        if (popup != null && popup.isShowing()) {
            views.add(popup.getContentView());
        }
        // Breadth first over the popup's view tree; only an exact text match counts, so "2" does
        // not find "12".
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** The subject's 收藏夹 count, as the study centre's 题集 page asks it. */
    private static int collectedCount() {
        // The call blocks until the API's first emission, and the data field of that answer holds
        // the count for the ids passed.
        return DataManager.getInstance().getStudyCenterApi().getUserCenterCollectQuestionCountByCategory(
                AccountUtils.getToken(), 10101, 3602, null).blockingFirst().data;
    }
}

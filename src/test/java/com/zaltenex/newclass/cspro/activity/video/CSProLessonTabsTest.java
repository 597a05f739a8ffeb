package com.zaltenex.newclass.cspro.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.lorlanex.android.playercontroller.CommonVideoView;
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.cspro.category.CSProCategoryCourseNoteActivity;
import com.zaltenex.newclass.cspro.questionset.v7.pdfdownload.QuestionPDFDownloadActivity;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;
import stubserver.CSProStudyApi;
import stubserver.LessonTabApi;

/**
 * J10.3 the lesson page's tabs from the course home's planned task: 讲义 shows the lesson's handout state, 笔记 the
 * note the server keeps for the lesson playing, at its place in the video, 智览 the lesson's AI summary and 答疑 the
 * questions asked about the lesson with the teacher's answers; the note's 分享 opens its PDF download. With 笔记
 * showing, a lesson picked in 选集 gets its own notes and questions. The player's 笔记 → 标记重点 marks the place,
 * listed as 重点 on the 笔记 tab and in the course home's 笔记; 记笔记 pauses the lesson, and the note saved, it plays on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CSProLessonTabsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void tabsShowTheLessonsData() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CSProSteps.openCourseHome(app);
        CSProStudyApi.addCourseNote("13800000001", 3501, 7002, 65, "借贷必相等");
        LessonTabApi.summarize(7002, "本节讲解资产与会计等式。", 0, 95000, "资产的定义", "资产由企业拥有或者控制。");
        LessonTabApi.ask("13900000002", 3501, 7002, "资产一定是有形的吗？", "不一定，无形资产也是资产。");
        CSProSteps.makePlan(app);
        assertTrue("today's task", app.await(5000, () -> app.find("第2章 初级会计实务（2）") != null));
        app.tap("第2章 初级会计实务（2）");
        assertTrue("the lesson page", app.await(10000, () -> app.top() instanceof CSProVideoPlayActivity));
        // A tab added as its answer comes rebuilds the strip, which selects the first tab: all tabs are awaited first.
        assertTrue("the AI summary's tab", app.await(5000, () -> inside(app.find("tab_layout"), "智览 AI") != null));
        assertTrue("the FAQ tab", app.await(5000, () -> inside(app.find("tab_layout"), "答疑") != null));

        // The player's 笔记 → 标记重点 marks the place playing: a marked point carries no text.
        tapToolbar(app, "笔记");
        app.tap("标记重点");
        assertTrue("the point marked", app.await(5000, () -> "添加笔记成功".equals(ShadowToast.getTextOfLatestToast())));
        // 笔记 → 记笔记 pauses the lesson for the note's text; the note saved, the lesson plays on.
        CommonVideoView video = (CommonVideoView) app.find("video_surface");
        tapToolbar(app, "笔记");
        app.tap("记笔记");
        assertTrue("the note's form, the lesson paused", app.await(5000, () -> field(app.root()) != null && !video.isPlaying()));
        field(app.root()).setText("先列会计等式");
        app.tap("保存");
        assertTrue("the note saved", app.await(5000, () -> "笔记已保存".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("the lesson plays on", app.await(5000, video::isPlaying));

        tapTab(app, "讲义");
        assertTrue("no handout in the lesson's detail", app.await(5000, () -> app.find("本节暂无讲义") != null));
        tapTab(app, "笔记");
        assertTrue("the lesson's note", app.await(5000, () -> app.find("01:05 借贷必相等") != null));
        assertTrue("the point marked as the mark chosen", app.find(" 重点") != null
                && ((TextView) app.find(" 重点")).getText().toString().matches("\\d\\d:\\d\\d 重点"));
        tapTab(app, "智览 AI");
        assertTrue("the lesson's summary", app.await(5000, () -> app.find("本节讲解资产与会计等式。") != null
                && app.find("00:00 资产的定义\n资产由企业拥有或者控制。") != null));
        tapTab(app, "答疑");
        assertTrue("a classmate's question with the answer", app.await(5000, () -> app.find("资产一定是有形的吗？") != null
                && app.find("答：不一定，无形资产也是资产。") != null));

        tapTab(app, "笔记");
        assertTrue("the lesson's note again", app.await(5000, () -> app.find("01:05 借贷必相等") != null));
        View share = inside((View) app.find("01:05 借贷必相等").getParent(), "分享");
        assertTrue("the note's 分享", share != null);
        share.performClick();
        assertTrue("the note's PDF download opens", app.await(5000, () -> app.top() instanceof QuestionPDFDownloadActivity));
        Intent pdf = app.top().getIntent();
        assertEquals("for the course", 3501, pdf.getIntExtra("extra_goods_id", 0));
        assertEquals("for the note's lesson video", 7002L, pdf.getLongExtra("extra_video_res_id", 0L));

        // With 笔记 showing, a lesson picked in 选集 gets its own notes listed, and 答疑 its own questions.
        app.top().finish();
        assertTrue(app.await(5000, () -> app.top() instanceof CSProVideoPlayActivity && app.find("01:05 借贷必相等") != null));
        pickLesson(app, "第1章 初级会计实务（1） 精讲");
        assertTrue("no note of lesson 1", app.await(5000, () -> app.find("01:05 借贷必相等") == null));
        tapTab(app, "答疑");
        assertTrue("no question on lesson 1", app.await(5000, () -> app.find("暂无答疑") != null
                && app.find("资产一定是有形的吗？") == null));

        // J10.8: the course home's 笔记 (听课笔记) lists the marked point with the mark chosen.
        app.top().finish();
        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity && app.find("笔记") != null));
        app.tap("笔记");
        assertTrue("the course's notes", app.await(5000, () -> app.top() instanceof CSProCategoryCourseNoteActivity
                && app.find("借贷必相等") != null));
        assertTrue("the marked point's mark", app.await(5000, () -> app.find("重点") != null
                && app.find("重点").getId() == com.android.tiku.fireman.R.id.tv_note_tag));

        // Back on the lesson, a note tapped on the 笔记 tab plays the lesson from the note's place (00:45 is 45 s).
        // A page of newer notes puts the lesson's first note on the category's second page, listed all the same.
        for (int i = 1; i <= 100; i++) {
            CSProStudyApi.addCourseNote("13800000001", 3501, 7002, 200 + i, "要点" + i);
        }
        CSProStudyApi.addCourseNote("13800000001", 3501, 7002, 45, "资产等于负债加所有者权益");
        app.top().finish();
        assertTrue(app.await(5000, () -> app.top() instanceof CSProNewHomeActivity
                && app.find("第2章 初级会计实务（2）") != null));
        app.tap("第2章 初级会计实务（2）");
        assertTrue("the lesson page again", app.await(10000, () -> app.top() instanceof CSProVideoPlayActivity
                && inside(app.find("tab_layout"), "答疑") != null && ((CommonVideoView) app.find("video_surface")).isPlaying()));
        tapTab(app, "笔记");
        assertTrue("the new note listed", app.await(5000, () -> app.find("00:45 资产等于负债加所有者权益") != null
                && app.find("01:05 借贷必相等") != null));
        app.tap("00:45 资产等于负债加所有者权益");
        assertEquals("the lesson at the note's second", 45, ((CommonVideoView) app.find("video_surface")).getCurrentPosition() / 1000);
    }

    /** The text field of the window on top. */
    private static EditText field(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    /** Picks the lesson in the player toolbar's 选集 (the controller's top bar also shows a 选集 label, found first). */
    private static void pickLesson(HomeStart app, String lesson) throws Exception {
        tapToolbar(app, "选集");
        assertTrue("the 选集 list", app.await(5000, () -> app.dialog() != null && app.find(lesson) != null));
        app.tap(lesson);
    }

    /** Taps the player toolbar's button of that title. */
    private static void tapToolbar(HomeStart app, String title) throws Exception {
        ViewGroup toolbar = (ViewGroup) app.find("作业").getParent();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (title.contentEquals(((TextView) toolbar.getChildAt(i)).getText())) {
                toolbar.getChildAt(i).performClick();
            }
        }
        app.settle(300);
    }

    /** Taps the tab of that title in the page's tab strip (the player bar has a 笔记 button too). */
    private static void tapTab(HomeStart app, String title) throws Exception {
        View view = inside(app.find("tab_layout"), title);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle(300);
    }

    private static View inside(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = inside(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

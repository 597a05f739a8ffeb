/*
 * Runs one lesson-page scenario against the stub server. A classmate's danmaku is seeded first,
 * then the course home and a plan are made, and the planned task opens the lesson page. From there
 * the catalogue switches to chapter 1's lesson, the one the danmaku belongs to. The test then
 * sends a danmaku through the input popup and pauses playback. It also checks the study-path
 * upload through its log line, and hands in the lesson's homework. The same `CommonVideoView` and
 * `BarrageView` instances are reused for the pause checks, so those checks run on the page that is
 * still open.
 */
package com.zaltenex.newclass.cspro.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.android.playercontroller.CommonVideoView;
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivityV2;
import com.zaltenex.newclass.widget.barrage.BarrageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;
import stubserver.BulletChatApi;

/**
 * J10.3 from the course home's planned task: the lesson page shows the danmaku the server lists for the part of the
 * video playing (a classmate's), and one the user sends shows over the video; the player's pause button pauses the
 * danmaku too, and the study path uploads for the pause; 作业 opens the lesson's after-class
 * homework with its questions, handed in, after which the lesson page's catalogue shows it handed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CSProLessonDanmakuHomeworkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void danmakuAndHomeworkOfTheLesson() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        // Seeded before the page opens and tied to resource 7001, chapter 1's lesson (its video is
        // 7001_hd.mp4), so it can only show after that lesson is picked in the catalogue.
        BulletChatApi.send("13900000002", 3501, 7001, 20000, "这里是重点");
        CSProSteps.openCourseHome(app);
        // With chapter 1 already finished, the plan makes chapter 2 today's task, and tapping it
        // opens the lesson page on that task.
        CSProSteps.makePlan(app);
        assertTrue("today's task", app.await(5000, () -> app.find("第2章 初级会计实务（2）") != null));
        app.tap("第2章 初级会计实务（2）");
        assertTrue("the lesson page", app.await(10000, () -> app.top() instanceof CSProVideoPlayActivity));
        assertTrue("the task's lesson", app.await(10000, () -> app.find("第1章 初级会计实务（1） 精讲") != null));
        // Switches playback to chapter 1's lesson so the seeded danmaku comes up.
        app.tap("第1章 初级会计实务（1） 精讲");
        CommonVideoView video = (CommonVideoView) app.find("video_surface");
        assertTrue("chapter 1's lesson plays", app.await(10000,
                () -> "http://127.0.0.1/video/cspro/7001_hd.mp4".equals(video.getVideoPath()) && video.isPlaying()));
        assertTrue("the classmate's danmaku", app.await(5000, () -> app.find("这里是重点") != null));

        app.tap("发弹幕");
        // The send box is a popup window; its first child is the text field and its second is the
        // send button, so this depends on that child order.
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup box = (ViewGroup) input.getContentView();
        ((EditText) box.getChildAt(0)).setText("老师讲得真清楚");
        box.getChildAt(1).performClick();
        assertTrue("the danmaku sent shows", app.await(5000, () -> app.find("老师讲得真清楚") != null));
        // The barrage container is taken as the parent of the classmate's danmaku view, so its
        // paused state can be checked after the player pauses.
        BarrageView barrage = (BarrageView) app.find("这里是重点").getParent();
        app.tap("iv_play");
        // Checked at once, without waiting: pausing the video and pausing the danmaku happen
        // together on the tap.
        assertTrue("paused with its danmaku", !video.isPlaying() && barrage.isPaused());
        // The pause's upload answers later, so the test waits for the uploader's log line with
        // code=0 instead of checking straight away.
        assertTrue("the pause's study path answered", app.await(5000, () -> ShadowLog.getLogsForTag("StudyPathUploader")
                .stream().anyMatch(log -> log.msg.equals("keepon study path 暂停 code=0"))));

        // 作业 opens the after-class homework of the lesson playing, chapter 1's, whose three
        // questions are listed in order.
        app.tap("作业");
        assertTrue("the lesson's homework", app.await(8000, () -> app.top() instanceof CSProHomeworkAnswerActivityV2
                && app.find("初级会计实务练习题 1-1：2 加 1 等于多少？") != null));
        assertEquals("1/3", ((TextView) app.find("tv_question_index")).getText().toString());
        app.tap("A. 3");
        app.tap("question_btn_next");
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 1-2：3 加 2 等于多少？") != null));
        app.tap("A. 5");
        app.tap("question_btn_next");
        assertTrue(app.await(3000, () -> app.find("初级会计实务练习题 1-3：4 加 3 等于多少？") != null));
        app.tap("A. 7");
        app.tap("tv_submit");
        // All three answers are right, so the report expects 3 right, 0 wrong and 0 unanswered.
        assertTrue("handed in", app.await(8000, () -> app.find("共3题，答对3题，答错0题，未答0题") != null));
        // Going back returns to the lesson page, whose catalogue entry must then carry "· 作业已交".
        app.top().onBackPressed();
        assertTrue("the catalogue shows the homework handed in", app.await(10000,
                () -> app.top() instanceof CSProVideoPlayActivity && app.find("第1章 初级会计实务（1） 精讲 · 作业已交") != null));
    }
}

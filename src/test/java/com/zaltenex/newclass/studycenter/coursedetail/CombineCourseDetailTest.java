package com.zaltenex.newclass.studycenter.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.didi.drouter.api.DRouter;
import com.halzhang.android.download.DownloadManager2;
import com.halzhang.android.download.Downloads;
import com.lorlanex.android.service.studycenter.params.CourseDetailParams;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;
import stubserver.CourseApi;
import stubserver.LessonTabApi;

/**
 * J09.8: the combined course page (the app's route /combineCourseDetail) lists the owned course's lessons in its
 * catalogue with the study progress, plays the lesson it was opened on, and plays another lesson tapped in the
 * catalogue; 下载 lists the lesson videos, the one playing checked; with no room the list stays, with room 下载 hands it to the
 * download manager, which fetches it from the server; its tabs switch to 课前作业 and back to the catalogue, and 答疑
 * lists the questions on the lesson playing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CombineCourseDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void catalogueListsTheLessonsAndPlaysTheChosenOne() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3602, "初级会计实务组合课", 101, 30);
        LessonTabApi.ask("13900000002", 3602, 7002, "第二章的例题怎么做？", "先列会计等式。");

        CourseDetailParams params = new CourseDetailParams(5001, 10101, 3602, "初级会计实务组合课", 101, 7002);
        DRouter.build("/combineCourseDetail").putExtra("extra_course_detail_params", params).start(app.top());
        assertTrue("the course's lessons in the catalogue", app.await(10000, () -> app.top() instanceof CourseCombineDetailActivity
                && app.find("[录播] 第1章 初级会计实务（1）") != null));
        assertTrue("no lesson studied yet", ((TextView) app.find("tv_progress")).getText().toString().startsWith("已学0/"));
        assertEquals("the lesson opened on plays", "第2章 初级会计实务（2）", ((TextView) app.find("tv_title")).getText().toString());

        app.tap("[录播] 第3章 初级会计实务（3）");
        assertTrue("the lesson tapped plays", app.await(5000,
                () -> "第3章 初级会计实务（3）".contentEquals(((TextView) app.find("tv_title")).getText())));

        app.tap("tv_download");
        assertTrue("下载 lists the course's lesson videos", app.await(5000, () -> app.dialog() != null
                && app.find("第1章 初级会计实务（1）") instanceof CheckBox));
        assertTrue("the lesson playing checked", ((CheckBox) app.find("第3章 初级会计实务（3）")).isChecked());
        assertFalse(((CheckBox) app.find("第2章 初级会计实务（2）")).isChecked());
        app.tap("下载");
        assertTrue("no room here", app.await(3000, () -> "下载失败，请检查存储空间".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("the list stays", app.await(3000, () -> app.find("第3章 初级会计实务（3）") instanceof CheckBox));
        ShadowStatFs.registerStats("/", 1000000, 1000000, 1000000); // a phone with room for it
        app.tap("下载");
        DownloadManager2 downloads = DownloadManager2.getInstance(app.top());
        assertTrue("its video handed to the download manager", app.await(5000, () -> app.dialog() == null
                && downloads.getAllDownloadInfos().size() == 1));
        long video = downloads.getAllDownloadInfos().get(0).id;
        assertEquals("第3章 初级会计实务（3）", downloads.getDownloadInfo(video).title);
        assertTrue("and fetched from the server", app.await(8000,
                () -> downloads.getDownloadInfo(video).status == Downloads.STATUS_SUCCESS));
        assertTrue("the video on the phone", new File(downloads.getDownloadInfo(video).fileName).length() > 0);

        // The tabs: 课前作业, then back to 目录 (the pager brings the 笔记 tab back on the way).
        app.tap("课前作业");
        assertTrue(app.await(5000, () -> app.find("btn_do_homework") != null));
        app.tap("目录");
        assertTrue("the catalogue again", app.await(5000, () -> app.find("[录播] 第1章 初级会计实务（1）") != null));

        // 答疑 lists the questions on the lesson playing: none on chapter 3 (a classmate asked on chapter 2).
        app.tap("答疑");
        assertTrue("no question on chapter 3", app.await(5000, () -> app.find("暂无答疑") != null
                && app.find("第二章的例题怎么做？") == null));
    }
}

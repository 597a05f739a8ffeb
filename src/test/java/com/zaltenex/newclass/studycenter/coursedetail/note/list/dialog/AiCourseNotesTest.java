package com.zaltenex.newclass.studycenter.coursedetail.note.list.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.didi.drouter.api.DRouter;
import com.github.barteksc.pdfviewer.PDFView;
import com.lorlanex.android.service.studycenter.params.CourseDetailParams;
import com.lorlanex.android.tiku.print.pdf.PdfPaths;
import com.lorlanex.android.tiku.ui.pdf.PdfViewActivity;
import com.zaltenex.newclass.cspro.questionset.v7.pdfdownload.QuestionPDFDownloadActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseCombineDetailActivity;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;
import stubserver.CSProStudyApi;
import stubserver.CourseApi;

/**
 * J14.5: the combined course page's 笔记 tab is the course's AI notes list: the user's note on a lesson of the course
 * is listed under its lesson, and a tapped note opens with its tools; 分享 hands the note to the page, which opens its
 * PDF download for the note: the server's PDF of the note is kept in the app's PDF folder and opens in the PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AiCourseNotesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theCoursesNotesOpen() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CourseApi.giveCourse("13800000001", 3602, "初级会计实务组合课", 101, 30);
        CSProStudyApi.addCourseNote("13800000001", 3602, 7001, 120000, "有借必有贷，借贷必相等");

        CourseDetailParams params = new CourseDetailParams(5001, 10101, 3602, "初级会计实务组合课", 101, 7002);
        DRouter.build("/combineCourseDetail").putExtra("extra_course_detail_params", params).start(app.top());
        assertTrue(app.await(10000, () -> app.top() instanceof CourseCombineDetailActivity && app.find("笔记") != null));

        app.tap("笔记");
        assertTrue("the note under its lesson", app.await(5000, () -> app.find("有借必有贷，借贷必相等") != null
                && app.find("第1章 初级会计实务（1）") != null));
        app.tap("有借必有贷，借贷必相等");
        assertTrue("the note opens with its tools", app.await(5000, () -> app.find("cl_tools") != null
                && app.find("cl_tools").isShown()));

        app.tap("分享");
        assertTrue("the PDF downloaded opens in the viewer", app.await(10000, () -> app.top() instanceof PdfViewActivity
                && ((PDFView) app.find("pdfView")).getPageCount() == 1));
        File kept = new File(app.top().getIntent().getStringExtra("extra_file_path"));
        assertEquals("kept in the app's PDF folder", PdfPaths.getPdfDirectory(app.top()), kept.getParent() + File.separator);
        app.top().onBackPressed();
        app.settle(300);
        assertTrue("the note's PDF download page", app.top() instanceof QuestionPDFDownloadActivity);
        Intent pdf = app.top().getIntent();
        assertEquals("for the course", 3602, pdf.getIntExtra("extra_goods_id", 0));
        assertEquals("for the note's lesson video", 7001L, pdf.getLongExtra("extra_video_res_id", 0L));
        assertEquals("已下载", ((TextView) app.top().findViewById(R.id.tv_status)).getText().toString());
    }
}

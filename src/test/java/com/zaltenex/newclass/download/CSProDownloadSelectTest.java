package com.zaltenex.newclass.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.halzhang.android.download.DownloadManager2;
import com.halzhang.android.download.MyDownloadInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import start.CSProSteps;
import start.HomeStart;
import start.TestServer;

/**
 * J10.10 / J12.4: the CSPro home's 下载 opens the course's materials by subject, as the server lists them; a file tapped
 * is handed to the app's download engine with the address the server gives, and 管理 deletes it again; a subject
 * without materials says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProDownloadSelectTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void materialsOfTheSubjectAreDownloaded() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        CSProSteps.openCourseHome(app);
        assertTrue(app.await(5000, () -> app.find("经济法基础") != null));
        app.tap("下载");
        assertTrue(app.await(5000, () -> app.top() instanceof DownloadSelectActivity));
        assertTrue("the subject's materials", app.await(5000, () -> app.find("第1章 会计概述考点.pdf") != null));
        assertNotNull(app.find("第2章 会计要素考点.pdf"));

        app.tap("第1章 会计概述考点.pdf");
        assertTrue("handed to the download engine", app.await(5000, () -> downloads().size() == 1));
        MyDownloadInfo info = downloads().get(0);
        assertEquals("第1章 会计概述考点.pdf", info.title);
        assertTrue(info.uri, info.uri.contains("/al/resource/file?resourceId=610101"));
        assertTrue("downloaded from the server", app.await(8000, () -> app.find("已下载") != null));
        // 管理: the file selected and its download deleted; the row offers the download again.
        app.tap("管理");
        app.tap("第1章 会计概述考点.pdf");
        app.tap("删除(1)");
        assertTrue(app.await(5000, () -> app.find("下载中") == null && app.find("已下载") == null));
        app.tap("完成");

        app.tap("经济法基础");
        assertTrue("no materials", app.await(5000, () -> app.find("暂无可下载的资料") != null));
    }

    private static List<MyDownloadInfo> downloads() {
        return DownloadManager2.getInstance(RuntimeEnvironment.getApplication()).getAllDownloadInfos();
    }
}

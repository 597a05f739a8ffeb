package com.lorlanex.android.tiku.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.tiku.fireman.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import start.HomeStart;
import start.TestServer;

/**
 * J12.2: the Mine tab's materials list the packs the user has received (through the user's mini-program id), with
 * their exam; a pack opens its documents with their sizes, as the server lists them; batch download's 全选, pressed
 * first, ticks them all and turns its 下载 on; 下载 on a document hands it to the system's download service (which the
 * host doesn't run: the test does its work), to be kept under the app's files; once done, 查看 opens the kept file in
 * the PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MaterialPacksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void receivedPacksListAndOpenTheirDocuments() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        app.tap("我的资料");
        assertTrue(app.await(5000, () -> app.top() instanceof MaterialPackageListActivity));
        assertTrue(app.await(5000, () -> app.find("初级会计实务考点精讲") != null));
        assertNotNull(app.find("初级会计职称"));
        assertNull("a pack not received", app.find("一建工程经济公式汇总"));

        app.tap("初级会计实务考点精讲");
        assertTrue(app.await(5000, () -> app.top() instanceof MaterialPackageDetailActivity));
        assertTrue(app.await(5000, () -> app.find("第1章 会计概述考点.pdf") != null));
        assertNotNull("240 KiB", app.find("246 kB"));

        // The title bar's 批量下载 opens batch download, its 全选 and 下载 below the list, 下载 off while no row is ticked;
        // 全选 ticks every document's row and turns 下载 on; 完成 closes it.
        app.tap("批量下载");
        assertTrue("batch download open", app.find("select_all").isShown() && app.find("完成") != null);
        assertFalse("nothing ticked: 下载 off", app.find("download").isEnabled());
        assertEquals("下载", ((android.widget.TextView) app.find("download")).getText().toString());
        app.tap("全选");
        android.view.ViewGroup rows = (android.view.ViewGroup) app.find("recycleView");
        assertTrue("下载 on, with the count of the documents", app.await(3000, () -> app.find("下载(2)") != null
                && app.find("下载(2)").isEnabled()));
        assertTrue(rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.CheckBox tick = rows.getChildAt(i).findViewById(R.id.checkBox);
            assertTrue("each row shown ticked", tick.isChecked());
        }
        assertNotNull(app.find("取消全选"));
        app.tap("完成");
        assertFalse(app.find("select_all").isShown());
        assertNotNull(app.find("批量下载"));

        // The system's download ids are row ids, from 1 up; Robolectric's count from 0, which the page reads as none.
        java.lang.reflect.Field counter = ShadowDownloadManager.class.getDeclaredField("queueCounter");
        counter.setAccessible(true);
        counter.setLong(null, Math.max(0, counter.getLong(null)));
        app.tap("下载"); // the first document: handed to the system's download service, to be kept under the app's files
        android.app.DownloadManager downloads = (android.app.DownloadManager)
                app.top().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        android.database.Cursor request = downloads.query(new android.app.DownloadManager.Query());
        assertEquals(1, request.getCount());
        request.moveToFirst();
        assertEquals("第1章 会计概述考点.pdf",
                request.getString(request.getColumnIndex(android.app.DownloadManager.COLUMN_TITLE)));
        String uri = request.getString(request.getColumnIndex(android.app.DownloadManager.COLUMN_URI));
        String file = request.getString(request.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI));
        assertTrue(file, file.contains("/tikuapp/material/"));
        assertEquals("the document's file", android.net.Uri.parse(uri).getLastPathSegment(),
                android.net.Uri.parse(file).getLastPathSegment());

        // As the system's download service would: the file fetched from its link, the download done and announced.
        long id = request.getLong(request.getColumnIndex(android.app.DownloadManager.COLUMN_ID));
        java.io.File kept = new java.io.File(android.net.Uri.parse(file).getPath());
        kept.getParentFile().mkdirs();
        try (java.io.InputStream in = new java.net.URL(uri).openStream()) {
            java.nio.file.Files.copy(in, kept.toPath());
        }
        ShadowDownloadManager.ShadowRequest done = Shadow.extract(
                ((ShadowDownloadManager) Shadow.extract(downloads)).getRequest(id));
        done.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        done.setTotalSize(kept.length());
        done.setBytesSoFar(kept.length());
        app.top().sendBroadcast(new android.content.Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
        assertTrue("the document downloaded", app.await(5000, () -> app.find("查看") != null));
        assertEquals("kept on disk at its listed size", 245760, kept.length());

        app.tap("查看");
        assertTrue(app.await(5000, () -> app.top() instanceof com.lorlanex.android.tiku.ui.pdf.PdfViewActivity));
        assertTrue("the viewer reads its three pages", app.await(5000, () ->
                ((com.github.barteksc.pdfviewer.PDFView) app.find("pdfView")).getPageCount() == 3));
    }
}

package com.lorlanex.android.tiku.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J12.2: the Mine tab's materials list the packs the user has received (through the user's mini-program id), with
 * their exam; a pack opens its documents with their sizes, as the server lists them; 下载 on a document hands it to the
 * system's download service (which the host doesn't run), to be kept under the app's files.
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
    }
}

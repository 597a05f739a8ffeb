/*
 * Checks that the Mine tab's scan button first shows its own camera-use notice and acts on the
 * answer. It taps the button twice: once to refuse, which must leave the home page with no dialog,
 * and once to allow, which must open the scanner page.
 */
package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J16.7: the Mine tab's scan button first asks to use the camera; refused, nothing opens; allowed, the QR scanner
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanEntryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void scanAsksForTheCameraThenOpensTheScanner() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("我的");

        app.tap("iv_scan");
        // The notice's text is looked up directly, right after the tap, with no wait.
        assertNotNull("asks first", app.find("用于扫描题目二维码，进入题目详情页"));
        app.tap("不允许");
        // A refusal must also take the notice away, not just skip the scanner.
        assertNull(app.dialog());
        assertTrue("refused: nothing opens", app.top() instanceof HomeActivity);

        app.tap("iv_scan");
        // Allowing is done from the same notice, brought up again by a second tap on the button.
        app.tap("好");
        assertTrue(app.await(3000, () -> app.top() instanceof CaptureActivity));
        assertNotNull(app.find("扫码看解析"));
    }
}

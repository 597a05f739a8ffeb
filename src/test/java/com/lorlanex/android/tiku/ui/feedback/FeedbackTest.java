/*
 * Fills the Mine tab's feedback form three times and checks what reaches the server after each
 * attempt. A missing type stops the first send inside the app. An exact repeat is refused by the
 * server, leaving one entry. The picture is chosen through the device picker and recorded outgoing
 * intents. Its address is then traced back to the bytes the upload server kept, and those are
 * decoded and compared with the local file. Native graphics mode means bitmaps carry real pixels,
 * so the picture survives encoding for the size comparison.
 */
package com.lorlanex.android.tiku.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import start.HomeStart;
import start.TestServer;

/**
 * J16.6: the Mine tab's feedback form refuses to send without a type, then sends the chosen type, the text and the
 * contact to the feedback server and closes; the same feedback again is refused and the form stays; with a picture
 * picked in the device's picker, the picture is uploaded and the feedback sent with its address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @SuppressWarnings("unchecked")
    private static List<String> received() throws Exception {
        // Calls StubServer.feedback() reflectively: the feedback the server has accepted, one
        // string per send, oldest first.
        return (List<String>) Class.forName("stubserver.StubServer").getMethod("feedback").invoke(null);
    }

    @Test
    public void feedbackNeedsATypeThenReachesTheServer() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("我的");
        app.tap("layout_feedback");
        assertTrue(app.await(5000, () -> app.top() instanceof FeedBackActivity));

        app.type("fb_send_content", "第3题的答案解析有误");
        app.tap("fb_send_btn");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.require_feedback_type),
                ShadowToast.getTextOfLatestToast());
        // The type check happens before any request, so the server list is still empty.
        assertEquals(Collections.emptyList(), received());

        app.tap("tv_type");
        app.tap("章节练习");
        app.type("fb_telephone", "13800000001");
        app.tap("fb_send_btn");
        assertTrue("sent, the form closes", app.await(5000, () -> app.top() instanceof HomeActivity));
        // The server string records 程序错误 as the type, while the chosen 章节练习 is joined to the front
        // of the content.
        assertEquals(Collections.singletonList(
                "2,1001,反馈类型: 程序错误<br>反馈内容: 章节练习,第3题的答案解析有误<br>反馈人联系方式: 13800000001"),
                received());

        app.tap("layout_feedback");
        assertTrue(app.await(5000, () -> app.top() instanceof FeedBackActivity));
        app.type("fb_send_content", "第3题的答案解析有误");
        app.tap("tv_type");
        app.tap("章节练习");
        app.type("fb_telephone", "13800000001");
        // The same type, text and contact as the accepted feedback.
        app.tap("fb_send_btn");
        assertTrue("the same again is refused", app.await(5000, () -> "反馈失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("the form stays", app.top() instanceof FeedBackActivity);
        // Still one entry: the refused repeat added nothing.
        assertEquals(1, received().size());

        app.tap("+");
        // app.outside holds intents sent out of the app; the picker must be the last, an
        // ACTION_GET_CONTENT.
        assertTrue("the device's picker", !app.outside.isEmpty()
                && Intent.ACTION_GET_CONTENT.equals(app.outside.get(app.outside.size() - 1).getAction()));
        // A path relative to the working directory the tests run in.
        File picture = new File("steps/files/picture.png");
        app.pick(picture);
        app.tap("fb_send_btn");
        assertTrue("sent with the picture, the form closes", app.await(5000, () -> app.top() instanceof HomeActivity));
        assertEquals(2, received().size());
        String sent = received().get(1);
        String prefix = "2,1001,反馈类型: 程序错误<br>反馈内容: 章节练习,第3题的答案解析有误<br><br>反馈图片: "
                + TestServer.start();
        String contact = "反馈人联系方式: 13800000001";
        assertTrue(sent, sent.startsWith(prefix) && sent.endsWith(contact));
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(
                kept().get(sent.substring(prefix.length(), sent.length() - contact.length()))));
        BufferedImage original = ImageIO.read(picture);
        // ImageIO.read returns null for bytes it cannot decode, hence the null check; only width
        // and height are compared, not pixels.
        assertTrue("the address is the uploaded picture's", uploaded != null
                && uploaded.getWidth() == original.getWidth() && uploaded.getHeight() == original.getHeight());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, byte[]> kept() throws Exception {
        // The private static files map of stubserver.UploadApi needs setAccessible before it can
        // be read.
        java.lang.reflect.Field files = Class.forName("stubserver.UploadApi").getDeclaredField("files");
        files.setAccessible(true);
        return (Map<String, byte[]>) files.get(null);
    }
}

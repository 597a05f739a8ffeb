package com.lorlanex.android.tiku.question.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.tiku.fireman.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import start.HomeStart;
import start.PracticeSteps;
import start.TestServer;

/**
 * J04.6: a written question of the daily practice (综合素质's essay) answered with a photo: the answer's add tile, a
 * placeholder picture with a size, opens the question camera when a finger touches it, whose close button leads to
 * the album, the device's picker; the picture picked there is uploaded, the server keeps it, and the answer's picture
 * shows as uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PhotoAnswerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aPictureFromTheAlbumIsUploadedAsTheAnswer() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001", "教师资格证", "综合素质题库");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        PracticeSteps.openDailyPractice(app, "综合素质");
        for (int i = 0; i < 3; i++) {
            app.tap("next_question");
        }
        assertTrue("the essay", app.await(3000, () -> app.find("综合素质写作题：以“坚守”为题写一篇议论文。") != null));

        Context context = RuntimeEnvironment.getApplication(); // a shared storage, all-files access granted
        ShadowEnvironment.addExternalDir("sdcard");
        Shadows.shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.getApplicationInfo().uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ViewGroup pictures = (ViewGroup) app.find("drag_recycler_view");
        android.widget.ImageView add = (android.widget.ImageView) pictures.getChildAt(0); // the add tile
        assertTrue("the add tile shows its picture, big enough to tap", add.getWidth() > 0 && add.getHeight() > 0
                && add.getDrawable() != null);
        app.touch(add); // a finger on the tile where it shows
        assertTrue("the camera", app.await(5000, () -> app.top() instanceof QuestionCameraActivity));
        app.settle(500); // its camera looked for (none here)
        app.tap("btn_close");
        assertTrue("the album: the device's picker", app.await(5000, () -> !app.outside.isEmpty()
                && Intent.ACTION_GET_CONTENT.equals(app.outside.get(app.outside.size() - 1).getAction())));

        File photo = new File("steps/files/picture.png");
        app.pick(photo);
        assertTrue("kept by the server", app.await(5000, () -> kept().size() == 1));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), kept().values().iterator().next());
        assertTrue("shown as uploaded: neither progress nor failure", app.await(3000, () -> pictures.getChildCount() == 2
                && pictures.getChildAt(0).findViewById(R.id.canvas_clip_const).getVisibility() == View.GONE
                && pictures.getChildAt(0).findViewById(R.id.canvas_loading_linear_layout).getVisibility() == View.GONE));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, byte[]> kept() {
        try {
            java.lang.reflect.Field files = Class.forName("stubserver.UploadApi").getDeclaredField("files");
            files.setAccessible(true);
            return (Map<String, byte[]>) files.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

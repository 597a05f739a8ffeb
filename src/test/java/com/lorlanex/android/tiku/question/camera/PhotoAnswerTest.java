package com.lorlanex.android.tiku.question.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import start.HomeStart;
import start.PracticeSteps;
import start.TestServer;

/**
 * J04.6: a written question of the daily practice (综合素质's essay) answered with a photo: the answer's add tile, a
 * placeholder picture with a size, opens the question camera when a finger touches it, whose close button leads to
 * the album, the device's picker; the picture picked there is uploaded, the server keeps it, and the answer's picture
 * shows as uploaded, no progress bar left on it. A second picture uploaded and the first one deleted by its mark, the
 * practice handed in gives the server the second one's address alone.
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
        assertFalse("no progress bar stays", pictures.getChildAt(0).findViewById(R.id.progress_bar).isShown());

        // A second picture, then the first one's delete mark: the one left is the answer handed in.
        app.touch(pictures.getChildAt(1));
        assertTrue("the camera again", app.await(5000, () -> app.top() instanceof QuestionCameraActivity));
        app.settle(500);
        app.tap("btn_close");
        byte[] other = Files.readAllBytes(new File("steps/files/picture2.png").toPath());
        app.pick(new File("steps/files/picture2.png"));
        assertTrue("both pictures, the second kept by the server", app.await(5000, () -> pictures.getChildCount() == 3
                && kept().values().stream().anyMatch(b -> Arrays.equals(b, other))));
        app.settle(1000);
        String second = kept().entrySet().stream().filter(e -> Arrays.equals(e.getValue(), other))
                .findFirst().get().getKey();
        app.touch(pictures.getChildAt(0).findViewById(R.id.canvas_loading_image_view));
        assertTrue("one picture shows", app.await(3000, () -> pictures.getChildCount() == 2));
        app.tap("answer_card_holder");
        PopupWindow card = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        card.getContentView().findViewById(R.id.btn_submit).performClick();
        app.settle(300);
        app.tap("确定");
        assertTrue("handed in", app.await(5000, () -> lastAnswers().stream().anyMatch(a -> a.toString().contains("/api/upload/files/"))));
        List<String> photos = lastAnswers().stream().filter(a -> a.toString().contains("/api/upload/files/")).findFirst().get();
        assertEquals("only the picture left", 1, photos.size());
        assertTrue(photos.get(0), photos.get(0).endsWith(second));
    }

    /** The answers of the last practice handed in, a list a question. */
    @SuppressWarnings("unchecked")
    private static List<List<String>> lastAnswers() {
        try {
            java.lang.reflect.Field submits = Class.forName("stubserver.ReportApi").getDeclaredField("submits");
            submits.setAccessible(true);
            Object[] all = ((Map<Long, Object>) submits.get(null)).values().toArray();
            if (all.length == 0) {
                return List.of();
            }
            java.lang.reflect.Field answers = all[all.length - 1].getClass().getDeclaredField("answers");
            answers.setAccessible(true);
            return new ArrayList<>(((Map<Long, List<String>>) answers.get(all[all.length - 1])).values());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

package start;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.PopupWindow;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
import com.lorlanex.android.tiku.ui.welsanex.widget.ExerciseEquityCardDialog;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the question tests share, from the home screen: the Plus trial card, the daily practice, its video. */
public final class PracticeSteps {

    private PracticeSteps() {
    }

    /** Takes the Plus card's free trial at the chapter practice's energy wall, and comes back to the home screen. */
    public static void takePlusTrial(HomeStart app) throws Exception {
        app.tap("练习");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("练习");
        assertTrue("第2章 (第1章 all answered): 2 of 3 left", app.await(5000, () -> app.find("2/3") != null));
        app.tap("tv_begin_exercise");
        assertTrue("the energy wall", app.await(3000, () -> wall() != null));
        app.settle(1000);
        wall().getWindow().getDecorView().findViewById(R.id.plus_layout).performClick();
        assertTrue(app.await(5000, () -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        app.top().finish();
        app.settle(300);
    }

    /** Opens the daily practice by its link, past its notice and the first visit's guide. */
    public static void openDailyPractice(HomeStart app) throws Exception {
        openDailyPractice(app, "初级会计实务");
    }

    /** The same, for the subject chosen at sign-in. */
    public static void openDailyPractice(HomeStart app, String subject) throws Exception {
        AppRedirecter.redirect(app.top(), "app://clockin", "每日一练", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.find("0人已完成打卡") != null));
        app.tap("tv_exercise");
        assertTrue(app.await(5000, () -> app.top() instanceof DayExerciseActivity && app.find("我知道了") != null));
        app.tap("我知道了");
        assertTrue(app.await(5000, () -> app.find(subject + "练习题") != null));
        PopupWindow guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tap(guide.getContentView(), "下一题"); // the first visit's guide
        app.settle(300);
    }

    /** In the open daily practice, turns to recite mode, where the first chapter's question shows its video. */
    public static void showAnalysisVideo(HomeStart app) throws Exception {
        app.tap("next_question"); // the header's tools answer once a page is turned
        app.tap("previous_question");
        app.tap("iv_practices_setting");
        app.tap("recite_mode_layout");
        assertTrue("the first chapter's question has a video", app.await(3000, () -> app.find("video_layout") != null
                && app.find("video_layout").isShown()));
    }

    private static Dialog wall() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ExerciseEquityCardDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}

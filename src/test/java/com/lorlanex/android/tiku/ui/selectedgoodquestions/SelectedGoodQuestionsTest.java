package com.lorlanex.android.tiku.ui.selectedgoodquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog;
import com.lorlanex.android.tiku.ui.report.WelsaNexReportActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.HomeStart;
import start.PracticeSteps;
import start.Screens;
import start.TestServer;

/**
 * J05.5: the selected-good-questions page (opened by its route link, as a banner carries it) lists the subject's
 * chapters with their question counts from the server; practising one needs the Plus card, so without it the
 * offer to open the card shows (the free card not yet taken) and no practice starts; with the card's free trial a
 * chapter's practice starts and, handed in, opens its report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SelectedGoodQuestionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void chaptersListAndPractiseWithoutPlusCardOffersTheCard() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "/selectedGoodQuestions", "精选好题", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof SelectedGoodQuestionsActivity));
        assertTrue("the subject's chapters", app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        assertNotNull("with the count of its 3 questions, all answered (2 wrong, 1 mastered)", app.find("3/3"));
        assertNotNull("the right percent of the 4 answered, 1 right", app.find("25%"));

        app.tap("tv_exercise");
        app.settle(1000);
        assertTrue("the offer to open the Plus card", app.await(5000, () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof OpenEquityCardDialog && d.isShowing())));
        assertTrue("no practice starts", app.top() instanceof SelectedGoodQuestionsActivity);

        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss); // the offer closed
        app.top().finish();
        app.settle(300);
        PracticeSteps.takePlusTrial(app);
        AppRedirecter.redirect(app.top(), "/selectedGoodQuestions", "精选好题", "home", "banner", "1");
        assertTrue(app.await(5000, () -> app.find("第2章 初级会计实务（2）") != null));
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss); // the energy wall the trial was taken on, closed
        app.settle(300);
        app.tap("练习"); // 第2章's
        assertTrue("with the trial card the practice starts", app.await(5000, () -> app.top()
                instanceof GoodQuestionsExerciseActivity && app.find("初级会计实务练习题 2-1：3 加 2 等于多少？") != null));
        PopupWindow guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (guide != null && guide.isShowing() && Screens.find(guide.getContentView(), "下一题") != null) {
            Screens.tap(guide.getContentView(), "下一题"); // the first visit's guide
        }
        app.tap("A");
        app.tap("answer_card_holder");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_submit).performClick();
        app.settle(300);
        app.tap("确定");
        assertTrue("handed in, its report", app.await(5000, () -> app.top() instanceof WelsaNexReportActivity
                && app.find("tv_answer_count") != null));
        assertEquals("1", ((TextView) app.find("tv_answer_count")).getText().toString());
    }
}

package com.lorlanex.android.tiku.ui.selectedgoodquestions;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.HomeStart;
import start.TestServer;

/**
 * J05.5: the selected-good-questions page (opened by its route link, as a banner carries it) lists the subject's
 * chapters with their question counts from the server; practising one needs the Plus card, so without it the
 * offer to open the card shows (the free card not yet taken) and no practice starts.
 */
@RunWith(RobolectricTestRunner.class)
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
    }
}

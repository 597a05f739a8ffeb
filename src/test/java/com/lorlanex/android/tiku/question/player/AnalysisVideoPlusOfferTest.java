/*
 * Starts signed in, clears the two start-up popups, opens the daily practice at a question's
 * analysis video, and taps the video. It then polls Robolectric's record of shown dialogs for the
 * card dialog and checks that the player's controls never appeared.
 */
package com.lorlanex.android.tiku.question.player;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.HomeStart;
import start.PracticeSteps;
import start.TestServer;

/**
 * J04.7 refused: without the Plus card, tapping a question's analysis video in the daily practice's recite mode
 * offers the card (its free trial, as the server has one) and plays nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AnalysisVideoPlusOfferTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Scans every dialog Robolectric has recorded as shown and returns the first
     * OpenEquityCardDialog that is still showing, so one shown earlier and dismissed is skipped.
     * Null means none is up, which the await below polls for.
     */
    private static Dialog offer() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof OpenEquityCardDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void withoutThePlusCardTheVideoIsOfferedTheCard() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        // No Plus trial is taken before the practice opens, so the account reaches the video
        // without the card.
        PracticeSteps.openDailyPractice(app);
        PracticeSteps.showAnalysisVideo(app);

        app.tap("video_layout");
        assertTrue("the Plus card offered", app.await(5000, () -> offer() != null));
        // list_button is the player's full-screen button, so finding none shows no player was put
        // on the page.
        assertNull("no player on the page", app.find("list_button"));
    }
}

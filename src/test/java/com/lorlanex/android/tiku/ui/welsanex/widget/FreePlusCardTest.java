package com.lorlanex.android.tiku.ui.welsanex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.exercise.chapter.WelsaNexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import start.HomeStart;
import start.Screens;
import start.TestServer;

/**
 * J15.2: starting a chapter practice without energy brings up the energy pay-wall, which offers the exam's free Plus
 * trial card; taking it reaches the server once and the wall shows the card in use; with the card the practice starts.
 */
@RunWith(RobolectricTestRunner.class)
public class FreePlusCardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @SuppressWarnings("unchecked")
    private static List<String> freeCards() throws Exception {
        return (List<String>) Class.forName("stubserver.StubServer").getMethod("freeCards").invoke(null);
    }

    /** The energy wall, showing over the count choice (a loading dialog may have come and gone after it). */
    private static Dialog wall() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ExerciseEquityCardDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void energyWallGivesTheFreeTrialCardOnce() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("练习");
        assertTrue(app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
        app.tap("练习");
        assertTrue("第2章 (第1章 all answered): 2 of 3 left", app.await(5000, () -> app.find("2/3") != null));
        app.tap("tv_begin_exercise");
        assertEquals("能量不够", ShadowToast.getTextOfLatestToast());
        assertTrue("the energy wall", app.await(3000, () -> wall() != null));
        View wall = wall().getWindow().getDecorView();
        assertNotNull("offers the card", Screens.find(wall, "去获取"));
        app.settle(1000);

        wall.findViewById(R.id.plus_layout).performClick();
        assertTrue(app.await(5000, () -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(Screens.find(wall, "体验中"));
        assertEquals(Collections.singletonList("1001:101"), freeCards());

        wall().dismiss();
        app.settle(1000);
        app.tap("tv_begin_exercise");
        assertTrue("the card's energy is unlimited: the practice starts", app.await(5000,
                () -> app.top() instanceof WelsaNexActivity));
    }
}

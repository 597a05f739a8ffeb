/*
 * Registers a local broadcast receiver, opens the simple player by route with a URL, title, start
 * position and id, and checks what it shows. It then presses 返回 and reads the id and position that
 * came back in the broadcast. The receiver is registered before the player opens, so a broadcast
 * sent on close is captured.
 */
package com.lorlanex.android.playercontroller.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.router.RouteNavigator;
import start.HomeStart;
import start.TestServer;

/**
 * J09.7: the simple video player (route /SimpleVideoPlay, as a live replay opens it) plays the video under its title
 * from the start position given, and its 返回 closes it and tells the page under it where the video stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleVideoPlayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void playsFromTheStartPositionAndBackReportsWhereItStopped() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        // Filled by the receiver below; the local is effectively final, so the anonymous class can
        // add to it.
        List<Intent> back = new ArrayList<>();
        // Registered on the top activity's LocalBroadcastManager, which delivers only broadcasts
        // sent through that same manager.
        LocalBroadcastManager.getInstance(app.top()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                back.add(intent);
            }
        }, new IntentFilter("video_play_back"));

        // start_position is in milliseconds: 20000 ms is the 00:20 checked below.
        RouteNavigator.build("/SimpleVideoPlay").putExtra("videoUrl", "http://127.0.0.1/video/lesson1.mp4")
                .putExtra("title", "第一讲 会计概述").putExtra("start_position", 20000).putExtra("id", 7)
                .start(app.top());
        assertTrue(app.await(5000, () -> app.top() instanceof SimpleVideoPlayActivity));
        assertTrue(app.await(5000, () -> app.find("第一讲 会计概述") != null));
        assertNotNull("playing from 0:20", app.find("00:20"));

        app.tap("返回");
        assertTrue("the player closes", app.await(5000, () -> !(app.top() instanceof SimpleVideoPlayActivity)));
        assertFalse(back.isEmpty());
        // The last broadcast is the one checked, in case more than one arrived.
        Intent stopped = back.get(back.size() - 1);
        // The id extra is read as a Number, so the check holds whether it arrives as an Integer or
        // a Long.
        assertEquals(7, ((Number) stopped.getExtras().get("id")).intValue());
        // getIntExtra returns 0 when the extra is absent, and that fails here because 0 is less
        // than 20000.
        assertTrue("stopped at or after 0:20", stopped.getIntExtra("videoPlayPosition", 0) >= 20000);
    }
}

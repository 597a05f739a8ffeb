package com.lorlanex.android.studycenter.assistant.speech.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorlanex.android.studycenter.assistant.ui.AssistantActivity;
import com.lorlanex.android.tiku.ui.home.index.HomeFragmentV1;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.HomeStart;
import start.TestServer;

/**
 * J14.6: the assistant's input panel switches to speech input: holding the speech button records ("松开发送"),
 * releasing with nothing recognised sends no question (none of the free questions is used), and the keyboard
 * button brings the text input back.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechInputTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static HomeFragmentV1 homeFragment(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof HomeFragmentV1 && fragment.isAdded()) {
                return (HomeFragmentV1) fragment;
            }
            HomeFragmentV1 child = fragment.isAdded() ? homeFragment(fragment.getChildFragmentManager().getFragments()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void speechInputWithNothingRecognisedSendsNothing() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        homeFragment(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()).startIntelligentAnswer();
        assertTrue(app.await(5000, () -> app.top() instanceof AssistantActivity));
        assertTrue(app.await(5000, () -> app.find("剩5次") != null));

        app.tap("tv_input_speech");
        View hold = app.find("按住说话");
        assertNotNull("the speech panel", hold);
        assertFalse("the text input gives way", app.find("et_input").isShown());
        touch(hold, MotionEvent.ACTION_DOWN);
        assertNotNull("recording", app.find("松开发送"));
        touch(hold, MotionEvent.ACTION_UP);
        app.settle(1000);
        assertNotNull(app.find("按住说话"));
        assertNotNull("no question sent", app.find("剩5次"));

        app.tap("tv_speech_close");
        assertTrue("typing again", app.find("et_input").isShown());
    }
}
